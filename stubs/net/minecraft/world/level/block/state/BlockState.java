// Stand-in for Minecraft's block state: a block and properties such as "facing=north".
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public record BlockState(Block block, String properties) {
    public Block getBlock() {
        return block;
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    @Override
    public String toString() {
        return properties.isEmpty() ? block.toString() : block + "[" + properties + "]";
    }
}
