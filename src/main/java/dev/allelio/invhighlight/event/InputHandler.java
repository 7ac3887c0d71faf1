/*
 * Listens for the highlight hotkey and turns the player's inventory into a Schematic Verifier
 * selection. On a key press it checks for a player and world, then a selected placement, then a
 * finished or running verifier. It collects the block types in the inventory slots, widens them
 * with BlockVariantUtils, and passes the set to the verifier through the
 * IInventoryHighlightVerifier interface. It then reports the number of highlighted types, or the
 * reason nothing happened, on the action bar. A single shared instance supplies both the keybind
 * registration and the input callback.
 */
package dev.allelio.invhighlight.event;

import dev.allelio.invhighlight.access.IInventoryHighlightVerifier;
import dev.allelio.invhighlight.config.Hotkeys;
import dev.allelio.invhighlight.util.BlockVariantUtils;

import fi.dy.masa.litematica.data.DataManager;
import fi.dy.masa.litematica.schematic.placement.SchematicPlacement;
import fi.dy.masa.litematica.schematic.verifier.SchematicVerifier;
import fi.dy.masa.malilib.hotkeys.IHotkey;
import fi.dy.masa.malilib.hotkeys.IKeybindManager;
import fi.dy.masa.malilib.hotkeys.IKeybindProvider;
import fi.dy.masa.malilib.hotkeys.IKeyboardInputHandler;
import fi.dy.masa.malilib.util.InfoUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class InputHandler implements IKeybindProvider, IKeyboardInputHandler {

    /**
     * Only this instance is ever created, because the constructor is private, so the same object
     * serves registration and input handling.
     */
    private static final InputHandler INSTANCE = new InputHandler();

    private InputHandler() {
    }

    public static InputHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public void addKeysToMap(IKeybindManager manager) {
        for (IHotkey hotkey : Hotkeys.HOTKEY_LIST) {
            manager.addKeybindToMap(hotkey.getKeybind());
        }
    }

    @Override
    public void addHotkeys(IKeybindManager manager) {
        manager.addHotkeysForCategory("Litematica Inventory Highlight",
                "litematica_inv_highlight.hotkeys.category.generic",
                Hotkeys.HOTKEY_LIST);
    }

    @Override
    public boolean onKeyInput(KeyEvent input, boolean eventKeyState) {
        // Only a key-down event acts, and only while this hotkey's binding is held, so key
        // releases and other keys fall through with false.
        if (eventKeyState && Hotkeys.HIGHLIGHT_INVENTORY_BLOCKS.getKeybind().isKeybindHeld()) {
            return handleHighlightInventoryBlocks();
        }
        return false;
    }

    private boolean handleHighlightInventoryBlocks() {
        Minecraft mc = Minecraft.getInstance();
        // Returns false only here, leaving the key unconsumed when no player or world exists;
        // every later outcome returns true after showing a message.
        if (mc.player == null || mc.level == null) return false;

        SchematicPlacement placement = DataManager.getSchematicPlacementManager()
                .getSelectedSchematicPlacement();
        if (placement == null) {
            InfoUtils.printActionbarMessage("litematica_inv_highlight.message.no_placement_selected");
            return true;
        }

        SchematicVerifier verifier = placement.getSchematicVerifier();
        // The highlight goes ahead if the verifier has finished a pass or is still running; only a
        // verifier that has never been started is rejected, and the message includes the keybind
        // for opening the verifier.
        if (!verifier.isFinished() && !verifier.isActive()) {
            String bind = getLitematicaVerifierKeybind();
            InfoUtils.printActionbarMessage("litematica_inv_highlight.message.verifier_not_running", bind);
            return true;
        }

        // The emptiness check runs on the widened set, so the message appears only when no block
        // items were found and the expansion added nothing.
        Set<Block> inventoryBlocks = BlockVariantUtils.expandWithVariants(
                getInventoryBlocks(mc.player));
        if (inventoryBlocks.isEmpty()) {
            InfoUtils.printActionbarMessage("litematica_inv_highlight.message.no_blocks_in_inventory");
            return true;
        }

        // This cast works only because MixinSchematicVerifier adds the interface to
        // SchematicVerifier; the returned value counts distinct block types, not positions or
        // entries.
        int highlightedTypes = ((IInventoryHighlightVerifier) verifier)
                .invHighlight_selectByInventory(inventoryBlocks);

        if (highlightedTypes == 0) {
            InfoUtils.printActionbarMessage("litematica_inv_highlight.message.no_mismatches_for_inventory");
        } else {
            InfoUtils.printActionbarMessage(
                    "litematica_inv_highlight.message.highlighted", highlightedTypes);
        }
        return true;
    }

    /**
     * Reads the current keybind string for the Open Schematic Verifier hotkey via
     * reflection so it always reflects any user-remapped binding.
     * The field name is guessed; we scan for a plausible candidate.
     */
    private static String getLitematicaVerifierKeybind() {
        String[] candidates = {
                "OPEN_GUI_SCHEMATIC_VERIFIER",
                "OPEN_SCHEMATIC_VERIFIER",
                "SCHEMATIC_VERIFIER",
                "OPEN_GUI_MAIN_MENU",
                "OPEN_GUI_LITEMATICA"
        };
        try {
            Class<?> hotkeysClass = Class.forName("fi.dy.masa.litematica.config.Hotkeys");
            // Candidates are tried in order, and the first field whose keybind display string is
            // non-empty wins.
            for (String name : candidates) {
                try {
                    // A missing field or method moves on to the next candidate, while any other
                    // failure, such as an absent class, an access error or a null hotkey, is
                    // caught by the outer handler and ends the scan at the fallback.
                    Field field = hotkeysClass.getField(name);
                    Object hotkey = field.get(null);
                    Method getKeybind = hotkey.getClass().getMethod("getKeybind");
                    Object keybind = getKeybind.invoke(hotkey);
                    Method getDisplay = keybind.getClass().getMethod("getKeysDisplayString");
                    String result = (String) getDisplay.invoke(keybind);
                    if (result != null && !result.isEmpty()) return result;
                } catch (NoSuchFieldException | NoSuchMethodException ignored) {}
            }
        } catch (Exception ignored) {}
        // Returned when the class is absent, every candidate is missing, or each display string is
        // null or empty.
        return "M+V";
    }

    /**
     * Returns the set of Minecraft block types present in the player's hotbar and main
     * inventory. Items whose base type is a shulker box contribute no contents.
     */
    private static Set<Block> getInventoryBlocks(LocalPlayer player) {
        Set<Block> result = new HashSet<>();
        Inventory inv = player.getInventory();
        // Only indices 0 through 35 are read, so slots at index 36 and above never contribute.
        for (int i = 0; i < 36; i++) {
            ItemStack stack = inv.getItem(i);
            // Non-block items and empty stacks are skipped, and the set keeps each block once,
            // however many stacks hold it.
            if (!stack.isEmpty() && stack.getItem() instanceof BlockItem blockItem) {
                result.add(blockItem.getBlock());
            }
        }
        return result;
    }
}
