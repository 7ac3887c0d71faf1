// Stand-in for malilib's hotkey option, here its own keybind; keys are written "J" or "M,V".
package fi.dy.masa.malilib.config.options;

import fi.dy.masa.malilib.hotkeys.IHotkey;
import fi.dy.masa.malilib.hotkeys.IKeybind;

import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

public class ConfigHotkey implements IHotkey, IKeybind {
    private final String name;
    private String keys;
    private boolean held;

    public ConfigHotkey(String name, String defaultKeys, String comment) {
        this.name = name;
        setValueFromString(defaultKeys);
    }

    @Override
    public IKeybind getKeybind() {
        return this;
    }

    @Override
    public List<Integer> getKeys() {
        return Stream.of(keys.split(",")).map(key -> (int) key.charAt(0)).toList();
    }

    @Override
    public void updateIsPressed(Set<Integer> keysDown) {
        held = keysDown.containsAll(getKeys());
    }

    @Override
    public boolean isKeybindHeld() {
        return held;
    }

    @Override
    public String getKeysDisplayString() {
        return keys.replace(",", " + ");
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getStringValue() {
        return keys;
    }

    @Override
    public void setValueFromString(String value) {
        keys = value.toUpperCase();
    }
}
