package dev.allelio.invhighlight.access;

import java.util.Set;

import net.minecraft.world.level.block.Block;

/**
 * A mixin on SchematicVerifier implements this, so callers cast a verifier instance to this type.
 */
public interface IInventoryHighlightVerifier {
    /**
     * Populates the verifier's internal selection state with mismatches whose
     * block type appears in the given inventory block set, then triggers an
     * overlay refresh via {@code updateMismatchOverlays()}.
     *
     * @param inventoryBlocks blocks found in the player's inventory
     * @return number of distinct Minecraft block types highlighted
     */
    int invHighlight_selectByInventory(Set<Block> inventoryBlocks);
}
