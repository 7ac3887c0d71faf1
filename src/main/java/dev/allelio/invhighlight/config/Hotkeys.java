/*
 * Defines the single hotkey, bound to J by default, that triggers the inventory highlight.
 * InputHandler registers HOTKEY_LIST with the keybind manager, and the Hotkeys tab of GuiConfigs
 * shows the same list.
 */
package dev.allelio.invhighlight.config;

import com.google.common.collect.ImmutableList;

import fi.dy.masa.malilib.config.options.ConfigHotkey;
import fi.dy.masa.malilib.hotkeys.IHotkey;

public class Hotkeys {

    public static final ConfigHotkey HIGHLIGHT_INVENTORY_BLOCKS = new ConfigHotkey(
            "highlightInventoryBlocks", "J",
            "Highlight all Schematic Verifier mismatches for blocks currently in your inventory " +
            "(excluding shulker box contents). Extra-blocks tab is ignored."
    );

    public static final ImmutableList<IHotkey> HOTKEY_LIST = ImmutableList.of(
            HIGHLIGHT_INVENTORY_BLOCKS
    );
}
