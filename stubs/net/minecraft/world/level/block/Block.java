// Stand-in for Minecraft's block.
package net.minecraft.world.level.block;

public class Block {
    private final String id;

    public Block(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Gives the bare id; Minecraft gives Block{minecraft:id}.
        return id;
    }
}
