/*
 * Gives Mod Menu the mod's config screen by passing the parent screen to the GuiConfigs
 * constructor.
 */
package dev.allelio.invhighlight;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.allelio.invhighlight.gui.GuiConfigs;

public class ModMenuEntry implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return GuiConfigs::new;
    }
}
