/*
 * Fabric entry point for the mod: on startup it registers an InitHandler with malilib's
 * initialization registry, which runs the mod's setup when malilib initializes, then logs a single
 * line.
 */
package dev.allelio.invhighlight;

import fi.dy.masa.malilib.event.InitializationHandler;

import net.fabricmc.api.ModInitializer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LitematicaInvHighlight implements ModInitializer {
    public static final String MOD_ID = "litematica_inv_highlight";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        InitializationHandler.getInstance().registerInitializationHandler(new InitHandler());
        LOGGER.info("[Litematica Inventory Highlight] Initialized.");
    }
}
