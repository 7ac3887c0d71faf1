// Stand-in for malilib's input events: key map, hotkey list and keyboard input handlers.
package fi.dy.masa.malilib.event;

import com.google.common.collect.ArrayListMultimap;

import fi.dy.masa.malilib.hotkeys.IHotkey;
import fi.dy.masa.malilib.hotkeys.IKeybind;
import fi.dy.masa.malilib.hotkeys.IKeybindManager;
import fi.dy.masa.malilib.hotkeys.IKeybindProvider;
import fi.dy.masa.malilib.hotkeys.IKeyboardInputHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.input.KeyEvent;

public class InputEventHandler implements IKeybindManager {
    private static final InputEventHandler INSTANCE = new InputEventHandler();

    private final List<IKeybindProvider> providers = new ArrayList<>();
    private final List<IKeyboardInputHandler> keyboardHandlers = new ArrayList<>();
    private final ArrayListMultimap<Integer, IKeybind> keybindMap = ArrayListMultimap.create();
    private final Set<Integer> keysDown = new HashSet<>();
    public final List<HotkeyCategory> hotkeyCategories = new ArrayList<>();

    public record HotkeyCategory(String modName, String keyCategory, List<? extends IHotkey> hotkeys) {
    }

    public static IKeybindManager getKeybindManager() {
        return INSTANCE;
    }

    public static InputEventHandler getInputManager() {
        return INSTANCE;
    }

    @Override
    public void registerKeybindProvider(IKeybindProvider provider) {
        providers.add(provider);
        updateUsedKeys();
    }

    public void registerKeyboardInputHandler(IKeyboardInputHandler handler) {
        keyboardHandlers.add(handler);
    }

    public void updateUsedKeys() {
        keybindMap.clear();
        hotkeyCategories.clear();
        for (IKeybindProvider provider : providers) {
            provider.addKeysToMap(this);
            provider.addHotkeys(this);
        }
    }

    @Override
    public void addKeybindToMap(IKeybind keybind) {
        for (int key : keybind.getKeys()) {
            keybindMap.put(key, keybind);
        }
    }

    @Override
    public void addHotkeysForCategory(String modName, String keyCategory, List<? extends IHotkey> hotkeys) {
        hotkeyCategories.add(new HotkeyCategory(modName, keyCategory, hotkeys));
    }

    public boolean onKeyInput(int key, boolean down) {
        if (down) {
            keysDown.add(key);
        } else {
            keysDown.remove(key);
        }
        for (IKeybind keybind : keybindMap.get(key)) {
            keybind.updateIsPressed(keysDown);
        }
        for (IKeyboardInputHandler handler : keyboardHandlers) {
            if (handler.onKeyInput(new KeyEvent(key), down)) {
                return true;
            }
        }
        return false;
    }
}
