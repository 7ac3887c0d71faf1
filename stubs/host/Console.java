// Stand-in for the Minecraft client and Mod Menu, driven by the README's commands.
package host;

import com.terraformersmc.modmenu.api.ModMenuApi;

import fi.dy.masa.litematica.data.DataManager;
import fi.dy.masa.litematica.schematic.placement.SchematicPlacement;
import fi.dy.masa.litematica.schematic.placement.SchematicPlacementManager;
import fi.dy.masa.litematica.schematic.verifier.SchematicVerifier;
import fi.dy.masa.malilib.event.InitializationHandler;
import fi.dy.masa.malilib.event.InputEventHandler;
import fi.dy.masa.malilib.gui.GuiConfigsBase;
import fi.dy.masa.malilib.hotkeys.IHotkey;
import fi.dy.masa.malilib.util.InfoUtils;

import java.io.BufferedReader;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.fabricmc.api.ModInitializer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Console {
    private static final Minecraft MC = Minecraft.getInstance();
    private static final LocalPlayer PLAYER = new LocalPlayer();
    private static final SchematicPlacementManager PLACEMENTS = DataManager.getSchematicPlacementManager();
    private static final InputEventHandler INPUT = InputEventHandler.getInputManager();
    private static Map<?, ?> entrypoints;
    private static PrintStream out;
    private static GuiConfigsBase screen;
    private static List<String> shownOverlay = List.of();

    public static void run(Map<?, ?> modJson, BufferedReader in, PrintStream printStream) throws Exception {
        entrypoints = (Map<?, ?>) modJson.get("entrypoints");
        out = printStream;
        for (Object className : (List<?>) entrypoints.get("main")) {
            ((ModInitializer) create(className)).onInitialize();
        }
        // The end of the game's start-up
        InitializationHandler.getInstance().onGameInitDone();
        for (InputEventHandler.HotkeyCategory category : INPUT.hotkeyCategories) {
            out.println("hotkeys: " + category.modName() + " (" + InfoUtils.translate(category.keyCategory()) + ")");
            for (IHotkey hotkey : category.hotkeys()) {
                out.println("  " + hotkey.getName() + " = " + hotkey.getKeybind().getKeysDisplayString());
            }
        }
        command("join");
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                out.println("> " + line);
                try {
                    command(line.trim().split("\\s+"));
                } catch (RuntimeException e) {
                    out.println("error: " + e);
                }
                showChanges();
            }
        }
    }

    private static Object create(Object className) throws Exception {
        return Class.forName((String) className).getConstructor().newInstance();
    }

    private static void command(String... words) throws Exception {
        switch (words[0]) {
            case "put" -> PLAYER.getInventory().setItem(Integer.parseInt(words[1]),
                    new ItemStack(new BlockItem(state(words[2]).getBlock())));
            case "clear" -> PLAYER.getInventory().setItem(Integer.parseInt(words[1]), ItemStack.EMPTY);
            case "placement" -> PLACEMENTS.setSelectedSchematicPlacement(new SchematicPlacement());
            case "start" -> PLACEMENTS.getSelectedSchematicPlacement().getSchematicVerifier().startVerification();
            case "finish" -> PLACEMENTS.getSelectedSchematicPlacement().getSchematicVerifier().finishVerification();
            case "result" -> PLACEMENTS.getSelectedSchematicPlacement().getSchematicVerifier().addResult(
                    SchematicVerifier.MismatchType.valueOf(words[1].toUpperCase()), state(words[2]), state(words[3]),
                    new BlockPos(Integer.parseInt(words[4]), Integer.parseInt(words[5]), Integer.parseInt(words[6])));
            case "press" -> {
                int key = words[1].toUpperCase().charAt(0);
                out.println("key " + words[1] + (INPUT.onKeyInput(key, true) ? " consumed" : " not consumed"));
                INPUT.onKeyInput(key, false);
            }
            case "config" -> {
                ModMenuApi api = (ModMenuApi) create(((List<?>) entrypoints.get("modmenu")).get(0));
                screen = (GuiConfigsBase) api.getModConfigScreenFactory().create(new Screen());
                screen.initGui();
            }
            case "click" -> {
                if (!screen.mouseClicked(Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0)) {
                    out.println("nothing to click there");
                }
            }
            case "set" -> screen.options.stream().map(GuiConfigsBase.ConfigOptionWrapper::config)
                    .filter(config -> config.getName().equals(words[1])).findFirst().orElseThrow()
                    .setValueFromString(words[2]);
            case "close" -> {
                screen = null;
                // As malilib does when a config screen closes, so that a changed hotkey takes effect
                INPUT.updateUsedKeys();
            }
            case "leave" -> {
                MC.player = null;
                MC.level = null;
            }
            case "join" -> {
                MC.player = PLAYER;
                MC.level = new ClientLevel();
            }
            default -> out.println("unknown command");
        }
    }

    private static BlockState state(String text) {
        String[] parts = text.split("[\\[\\]]");
        return new BlockState(Objects.requireNonNull(Blocks.byId(parts[0]), parts[0]), parts.length > 1 ? parts[1] : "");
    }

    private static void showChanges() {
        if (MC.actionBar != null) {
            out.println("action bar: " + MC.actionBar);
            MC.actionBar = null;
        }
        SchematicPlacement placement = PLACEMENTS.getSelectedSchematicPlacement();
        List<String> overlay = placement == null ? List.of() : placement.getSchematicVerifier().overlay;
        if (overlay != shownOverlay) {
            shownOverlay = overlay;
            out.println("overlay:" + (overlay.isEmpty() ? " nothing" : ""));
            overlay.forEach(line -> out.println("  " + line));
        }
        if (screen != null) {
            out.println("screen: " + screen.title);
            screen.buttons.keySet().forEach(button -> out.println("  " + button));
            screen.options.forEach(o -> out.println("  " + o.config().getName() + " = " + o.config().getStringValue()));
        }
    }
}
