// Stand-in for Minecraft's blocks: those that the mod names, with ids from their fields' names.
package net.minecraft.world.level.block;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Blocks {
    private static final Map<String, Block> BY_ID = new HashMap<>();

    /**
     * These fields are not final here so that the static block can set them by reflection, while
     * Minecraft declares its blocks static final.
     */
    public static Block
            AIR, TORCH, WALL_TORCH, SOUL_TORCH, SOUL_WALL_TORCH, REDSTONE_TORCH, REDSTONE_WALL_TORCH, OAK_SIGN,
            OAK_WALL_SIGN, SPRUCE_SIGN, SPRUCE_WALL_SIGN, BIRCH_SIGN, BIRCH_WALL_SIGN, JUNGLE_SIGN,
            JUNGLE_WALL_SIGN, ACACIA_SIGN, ACACIA_WALL_SIGN, DARK_OAK_SIGN, DARK_OAK_WALL_SIGN, MANGROVE_SIGN,
            MANGROVE_WALL_SIGN, CHERRY_SIGN, CHERRY_WALL_SIGN, BAMBOO_SIGN, BAMBOO_WALL_SIGN, CRIMSON_SIGN,
            CRIMSON_WALL_SIGN, WARPED_SIGN, WARPED_WALL_SIGN, PALE_OAK_SIGN, PALE_OAK_WALL_SIGN, OAK_HANGING_SIGN,
            OAK_WALL_HANGING_SIGN, SPRUCE_HANGING_SIGN, SPRUCE_WALL_HANGING_SIGN, BIRCH_HANGING_SIGN,
            BIRCH_WALL_HANGING_SIGN, JUNGLE_HANGING_SIGN, JUNGLE_WALL_HANGING_SIGN, ACACIA_HANGING_SIGN,
            ACACIA_WALL_HANGING_SIGN, DARK_OAK_HANGING_SIGN, DARK_OAK_WALL_HANGING_SIGN, MANGROVE_HANGING_SIGN,
            MANGROVE_WALL_HANGING_SIGN, CHERRY_HANGING_SIGN, CHERRY_WALL_HANGING_SIGN, BAMBOO_HANGING_SIGN,
            BAMBOO_WALL_HANGING_SIGN, CRIMSON_HANGING_SIGN, CRIMSON_WALL_HANGING_SIGN, WARPED_HANGING_SIGN,
            WARPED_WALL_HANGING_SIGN, PALE_OAK_HANGING_SIGN, PALE_OAK_WALL_HANGING_SIGN, SKELETON_SKULL,
            SKELETON_WALL_SKULL, WITHER_SKELETON_SKULL, WITHER_SKELETON_WALL_SKULL, ZOMBIE_HEAD, ZOMBIE_WALL_HEAD,
            PLAYER_HEAD, PLAYER_WALL_HEAD, CREEPER_HEAD, CREEPER_WALL_HEAD, DRAGON_HEAD, DRAGON_WALL_HEAD,
            PIGLIN_HEAD, PIGLIN_WALL_HEAD, BRAIN_CORAL_FAN, BRAIN_CORAL_WALL_FAN, BUBBLE_CORAL_FAN,
            BUBBLE_CORAL_WALL_FAN, FIRE_CORAL_FAN, FIRE_CORAL_WALL_FAN, HORN_CORAL_FAN, HORN_CORAL_WALL_FAN,
            TUBE_CORAL_FAN, TUBE_CORAL_WALL_FAN, DEAD_BRAIN_CORAL_FAN, DEAD_BRAIN_CORAL_WALL_FAN,
            DEAD_BUBBLE_CORAL_FAN, DEAD_BUBBLE_CORAL_WALL_FAN, DEAD_FIRE_CORAL_FAN, DEAD_FIRE_CORAL_WALL_FAN,
            DEAD_HORN_CORAL_FAN, DEAD_HORN_CORAL_WALL_FAN, DEAD_TUBE_CORAL_FAN, DEAD_TUBE_CORAL_WALL_FAN,
            MELON_STEM, ATTACHED_MELON_STEM, PUMPKIN_STEM, ATTACHED_PUMPKIN_STEM;
    public static ColorCollection<Block> BANNER, WALL_BANNER;

    static {
        try {
            for (Field field : Blocks.class.getFields()) {
                String id = field.getName().toLowerCase(Locale.ROOT);
                // Each block gets only a bare lowercased field name as its id, so OAK_SIGN gives
                // oak_sign and WHITE_BANNER comes out as white_banner. It goes into this map
                // alone, not into Minecraft's block registry.
                field.set(null, field.getType() == Block.class ? block(id)
                        : new ColorCollection<>(color -> block(color + "_" + id)));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Block block(String id) {
        Block block = new Block(id);
        BY_ID.put(id, block);
        return block;
    }

    public static Block byId(String id) {
        return BY_ID.get(id);
    }
}
