// Stand-in for malilib's config screen.
package fi.dy.masa.malilib.gui;

import fi.dy.masa.malilib.config.IConfigBase;
import fi.dy.masa.malilib.gui.button.ButtonBase;
import fi.dy.masa.malilib.gui.button.IButtonActionListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.screens.Screen;

public abstract class GuiConfigsBase extends Screen {
    public final String title;
    public final Map<ButtonBase, IButtonActionListener> buttons = new LinkedHashMap<>();
    public List<ConfigOptionWrapper> options = List.of();

    protected GuiConfigsBase(int listX, int listY, String modId, Screen parent, String title) {
        this.title = title;
    }

    public abstract List<ConfigOptionWrapper> getConfigs();

    public void initGui() {
        options = getConfigs();
    }

    protected void clearButtons() {
        buttons.clear();
    }

    protected void addButton(ButtonBase button, IButtonActionListener listener) {
        buttons.put(button, listener);
    }

    public boolean mouseClicked(int mouseX, int mouseY, int mouseButton) {
        for (Map.Entry<ButtonBase, IButtonActionListener> entry : new ArrayList<>(buttons.entrySet())) {
            if (entry.getKey().takesClick(mouseX, mouseY)) {
                entry.getValue().actionPerformedWithButton(entry.getKey(), mouseButton);
                return true;
            }
        }
        return false;
    }

    public record ConfigOptionWrapper(IConfigBase config) {
        public static List<ConfigOptionWrapper> createFor(List<? extends IConfigBase> configs) {
            return configs.stream().map(ConfigOptionWrapper::new).toList();
        }
    }
}
