// Stand-in for Litematica's hotkeys: the Schematic Verifier's.
package fi.dy.masa.litematica.config;

import fi.dy.masa.malilib.config.options.ConfigHotkey;

public class Hotkeys {
    public static final ConfigHotkey OPEN_GUI_SCHEMATIC_VERIFIER = new ConfigHotkey("openGuiSchematicVerifier", "M,V",
            "Open the Schematic Verifier");
}
