/*
 * Links wall, hanging-wall, attached and other placed-only block forms to the block of the item
 * that places them, in a lookup filled once by the static initializer and only read afterwards.
 * Callers either widen a set of inventory blocks so it also matches the placed forms, or collapse
 * a placed form back to its base block for comparison.
 */
package dev.allelio.invhighlight.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ColorCollection;

/** Maps placed block variants (standing/wall/hanging forms) back to their carrying item's block. */
public class BlockVariantUtils {
    /**
     * Keys are placed variants and values their base blocks; several keys can share one value,
     * such as both sign forms of a wood pointing at different bases, but each key maps to exactly
     * one base.
     */
    private static final Map<Block, Block> VARIANT_TO_BASE = new HashMap<>();

    static {
        add(Blocks.WALL_TORCH, Blocks.TORCH);
        add(Blocks.SOUL_WALL_TORCH, Blocks.SOUL_TORCH);
        add(Blocks.REDSTONE_WALL_TORCH, Blocks.REDSTONE_TORCH);

        add(Blocks.OAK_WALL_SIGN, Blocks.OAK_SIGN);
        add(Blocks.SPRUCE_WALL_SIGN, Blocks.SPRUCE_SIGN);
        add(Blocks.BIRCH_WALL_SIGN, Blocks.BIRCH_SIGN);
        add(Blocks.JUNGLE_WALL_SIGN, Blocks.JUNGLE_SIGN);
        add(Blocks.ACACIA_WALL_SIGN, Blocks.ACACIA_SIGN);
        add(Blocks.DARK_OAK_WALL_SIGN, Blocks.DARK_OAK_SIGN);
        add(Blocks.MANGROVE_WALL_SIGN, Blocks.MANGROVE_SIGN);
        add(Blocks.CHERRY_WALL_SIGN, Blocks.CHERRY_SIGN);
        add(Blocks.BAMBOO_WALL_SIGN, Blocks.BAMBOO_SIGN);
        add(Blocks.CRIMSON_WALL_SIGN, Blocks.CRIMSON_SIGN);
        add(Blocks.WARPED_WALL_SIGN, Blocks.WARPED_SIGN);
        add(Blocks.PALE_OAK_WALL_SIGN, Blocks.PALE_OAK_SIGN);
        add(Blocks.OAK_WALL_HANGING_SIGN, Blocks.OAK_HANGING_SIGN);
        add(Blocks.SPRUCE_WALL_HANGING_SIGN, Blocks.SPRUCE_HANGING_SIGN);
        add(Blocks.BIRCH_WALL_HANGING_SIGN, Blocks.BIRCH_HANGING_SIGN);
        add(Blocks.JUNGLE_WALL_HANGING_SIGN, Blocks.JUNGLE_HANGING_SIGN);
        add(Blocks.ACACIA_WALL_HANGING_SIGN, Blocks.ACACIA_HANGING_SIGN);
        add(Blocks.DARK_OAK_WALL_HANGING_SIGN, Blocks.DARK_OAK_HANGING_SIGN);
        add(Blocks.MANGROVE_WALL_HANGING_SIGN, Blocks.MANGROVE_HANGING_SIGN);
        add(Blocks.CHERRY_WALL_HANGING_SIGN, Blocks.CHERRY_HANGING_SIGN);
        add(Blocks.BAMBOO_WALL_HANGING_SIGN, Blocks.BAMBOO_HANGING_SIGN);
        add(Blocks.CRIMSON_WALL_HANGING_SIGN, Blocks.CRIMSON_HANGING_SIGN);
        add(Blocks.WARPED_WALL_HANGING_SIGN, Blocks.WARPED_HANGING_SIGN);
        add(Blocks.PALE_OAK_WALL_HANGING_SIGN, Blocks.PALE_OAK_HANGING_SIGN);

        // The method reference hands each paired wall banner and standing banner from the two
        // color collections to add, so every banner color gets an entry without listing them.
        ColorCollection.zipApply(Blocks.WALL_BANNER, Blocks.BANNER, BlockVariantUtils::add);

        add(Blocks.SKELETON_WALL_SKULL, Blocks.SKELETON_SKULL);
        add(Blocks.WITHER_SKELETON_WALL_SKULL, Blocks.WITHER_SKELETON_SKULL);
        add(Blocks.ZOMBIE_WALL_HEAD, Blocks.ZOMBIE_HEAD);
        add(Blocks.PLAYER_WALL_HEAD, Blocks.PLAYER_HEAD);
        add(Blocks.CREEPER_WALL_HEAD, Blocks.CREEPER_HEAD);
        add(Blocks.DRAGON_WALL_HEAD, Blocks.DRAGON_HEAD);
        add(Blocks.PIGLIN_WALL_HEAD, Blocks.PIGLIN_HEAD);

        add(Blocks.BRAIN_CORAL_WALL_FAN, Blocks.BRAIN_CORAL_FAN);
        add(Blocks.BUBBLE_CORAL_WALL_FAN, Blocks.BUBBLE_CORAL_FAN);
        add(Blocks.FIRE_CORAL_WALL_FAN, Blocks.FIRE_CORAL_FAN);
        add(Blocks.HORN_CORAL_WALL_FAN, Blocks.HORN_CORAL_FAN);
        add(Blocks.TUBE_CORAL_WALL_FAN, Blocks.TUBE_CORAL_FAN);
        add(Blocks.DEAD_BRAIN_CORAL_WALL_FAN, Blocks.DEAD_BRAIN_CORAL_FAN);
        add(Blocks.DEAD_BUBBLE_CORAL_WALL_FAN, Blocks.DEAD_BUBBLE_CORAL_FAN);
        add(Blocks.DEAD_FIRE_CORAL_WALL_FAN, Blocks.DEAD_FIRE_CORAL_FAN);
        add(Blocks.DEAD_HORN_CORAL_WALL_FAN, Blocks.DEAD_HORN_CORAL_FAN);
        add(Blocks.DEAD_TUBE_CORAL_WALL_FAN, Blocks.DEAD_TUBE_CORAL_FAN);

        // Attached stems are the fruit-connected state of a stem, so they map back to the plain
        // stem block.
        add(Blocks.ATTACHED_MELON_STEM, Blocks.MELON_STEM);
        add(Blocks.ATTACHED_PUMPKIN_STEM, Blocks.PUMPKIN_STEM);
    }

    private static void add(Block variant, Block base) {
        // Null or air pairs are skipped so the map never makes air count as a variant or base of
        // anything; a repeated variant key would replace its earlier base.
        if (variant == null || base == null) return;
        if (variant == Blocks.AIR || base == Blocks.AIR) return;
        VARIANT_TO_BASE.put(variant, base);
    }

    /**
     * Works from base to variants: every map entry whose value is in the input adds its key, so
     * {TORCH} becomes {TORCH, WALL_TORCH}; variants already in the input are kept but not reduced
     * to bases.
     */
    public static Set<Block> expandWithVariants(Set<Block> inventoryBlocks) {
        // An empty input is returned as the same instance rather than copied, while a non-empty
        // input always yields a new set and is left unchanged.
        if (inventoryBlocks.isEmpty()) return inventoryBlocks;
        Set<Block> expanded = new HashSet<>(inventoryBlocks);
        for (Map.Entry<Block, Block> entry : VARIANT_TO_BASE.entrySet()) {
            if (inventoryBlocks.contains(entry.getValue())) {
                expanded.add(entry.getKey());
            }
        }
        return expanded;
    }

    /**
     * Blocks with no entry come back unchanged, so WALL_TORCH gives TORCH while TORCH or any
     * unmapped block gives itself.
     */
    public static Block normalizeToBase(Block block) {
        return VARIANT_TO_BASE.getOrDefault(block, block);
    }

    /**
     * Private constructor keeps this a static-only helper.
     */
    private BlockVariantUtils() {}
}
