/*
 * Builds the mod's two-tab config screen on top of malilib's GuiConfigsBase. The active tab
 * decides whether getConfigs returns the boolean options or the hotkeys. Clicking a tab button
 * stores the new tab and rebuilds the whole screen, so the buttons and the option list always
 * match the current tab.
 */
package dev.allelio.invhighlight.gui;

import dev.allelio.invhighlight.config.Configs;
import dev.allelio.invhighlight.config.Hotkeys;

import fi.dy.masa.malilib.gui.GuiConfigsBase;
import fi.dy.masa.malilib.gui.button.ButtonBase;
import fi.dy.masa.malilib.gui.button.ButtonGeneric;
import fi.dy.masa.malilib.gui.button.IButtonActionListener;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;

public class GuiConfigs extends GuiConfigsBase {

    public enum Tab {
        GENERAL("General"),
        HOTKEYS("Hotkeys"),
        ;

        private final String displayName;

        Tab(String displayName) {
            this.displayName = displayName;
        }

        public String getDisplayName() {
            return this.displayName;
        }
    }

    /**
     * The screen opens on General, and the tab survives rebuilds because setTab changes this field
     * before calling initGui.
     */
    private Tab currentTab = Tab.GENERAL;

    public GuiConfigs(Screen parent) {
        super(10, 50, "litematica_inv_highlight", parent, "Litematica Inventory Highlight");
    }

    @Override
    public void initGui() {
        super.initGui();

        // Removes buttons left over from the previous build before adding the tabs, so repeated
        // rebuilds do not stack duplicate tab buttons.
        this.clearButtons();

        int x = 10;
        int y = 26;

        for (Tab tab : Tab.values()) {
            // Places the tabs left to right with a 2-pixel gap. For example, if General is 50
            // wide, the Hotkeys button starts at 10 + 50 + 2 = 62.
            x += this.addTabButton(tab, x, y) + 2;
        }
    }

    private int addTabButton(Tab tab, int x, int y) {
        ButtonGeneric button = new ButtonGeneric(x, y, -1, 20, tab.getDisplayName());
        // The current tab's button is disabled, so only the other tab can be clicked.
        button.setEnabled(currentTab != tab);
        this.addButton(button, new ButtonListener(tab, this));
        return button.getWidth();
    }

    @Override
    public List<ConfigOptionWrapper> getConfigs() {
        // The switch covers every Tab constant, so a new constant must get its own case here or
        // this will not compile.
        return switch (currentTab) {
            case GENERAL -> ConfigOptionWrapper.createFor(Configs.CONFIG_LIST);
            case HOTKEYS -> ConfigOptionWrapper.createFor(Hotkeys.HOTKEY_LIST);
        };
    }

    private void setTab(Tab tab) {
        this.currentTab = tab;
        // Rebuilds both the tab buttons and the option list for the new tab.
        this.initGui();
    }

    private static class ButtonListener implements IButtonActionListener {
        private final Tab tab;
        private final GuiConfigs gui;

        ButtonListener(Tab tab, GuiConfigs gui) {
            this.tab = tab;
            this.gui = gui;
        }

        @Override
        public void actionPerformedWithButton(ButtonBase button, int mouseButton) {
            this.gui.setTab(tab);
        }
    }
}
