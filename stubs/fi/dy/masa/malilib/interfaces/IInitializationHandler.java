// Stand-in for malilib's initialization handler type.
package fi.dy.masa.malilib.interfaces;

public interface IInitializationHandler {
    void registerModHandlers();
}
