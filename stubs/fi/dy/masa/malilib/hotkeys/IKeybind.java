// Stand-in for malilib's keybind type.
package fi.dy.masa.malilib.hotkeys;

import java.util.List;
import java.util.Set;

public interface IKeybind {
    List<Integer> getKeys();

    void updateIsPressed(Set<Integer> keysDown);

    boolean isKeybindHeld();

    String getKeysDisplayString();
}
