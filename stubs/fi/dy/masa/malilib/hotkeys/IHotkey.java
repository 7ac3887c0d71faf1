// Stand-in for malilib's hotkey type.
package fi.dy.masa.malilib.hotkeys;

import fi.dy.masa.malilib.config.IConfigBase;

public interface IHotkey extends IConfigBase {
    IKeybind getKeybind();
}
