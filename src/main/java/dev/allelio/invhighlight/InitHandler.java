package dev.allelio.invhighlight;

import dev.allelio.invhighlight.event.InputHandler;

import fi.dy.masa.malilib.event.InputEventHandler;
import fi.dy.masa.malilib.interfaces.IInitializationHandler;

public class InitHandler implements IInitializationHandler {
    @Override
    public void registerModHandlers() {
        // One instance serves both, so the keybind that is updated is the one the input handler reads.
        InputEventHandler.getKeybindManager().registerKeybindProvider(InputHandler.getInstance());
        InputEventHandler.getInputManager().registerKeyboardInputHandler(InputHandler.getInstance());
    }
}
