// Stand-in for malilib's initialization handlers.
package fi.dy.masa.malilib.event;

import fi.dy.masa.malilib.interfaces.IInitializationHandler;

import java.util.ArrayList;
import java.util.List;

public class InitializationHandler {
    private static final InitializationHandler INSTANCE = new InitializationHandler();

    private final List<IInitializationHandler> handlers = new ArrayList<>();

    public static InitializationHandler getInstance() {
        return INSTANCE;
    }

    public void registerInitializationHandler(IInitializationHandler handler) {
        handlers.add(handler);
    }

    public void onGameInitDone() {
        handlers.forEach(IInitializationHandler::registerModHandlers);
    }
}
