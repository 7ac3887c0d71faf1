// Stand-in for Minecraft's block state: a block and properties such as "facing=north".
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public record BlockState(Block block, String properties) {
    public Block getBlock() {
        return this.block;
    }

    public boolean isAir() {
        return this.block == Blocks.AIR;
    }

    @Override
    public String toString() {
        return this.properties.isEmpty() ? this.block.toString() : this.block + "[" + this.properties + "]";
    }
}
