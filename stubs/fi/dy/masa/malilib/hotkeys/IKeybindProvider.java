// Stand-in for malilib's keybind provider type.
package fi.dy.masa.malilib.hotkeys;

public interface IKeybindProvider {
    void addKeysToMap(IKeybindManager manager);

    void addHotkeys(IKeybindManager manager);
}
