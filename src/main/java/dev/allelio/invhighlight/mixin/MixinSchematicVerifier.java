/*
 * Mixes the inventory-highlight selection into Litematica's SchematicVerifier, reading its
 * per-category mismatch maps and writing directly into its selection state. For each enabled
 * category, every distinct (expected, found) state pair whose relevant block is in the inventory
 * set becomes one selected entry. The method then refreshes the verifier's overlays and returns
 * how many distinct base block types were selected.
 */
package dev.allelio.invhighlight.mixin;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.HashMultimap;

import dev.allelio.invhighlight.access.IInventoryHighlightVerifier;
import dev.allelio.invhighlight.config.Configs;
import dev.allelio.invhighlight.util.BlockVariantUtils;

import fi.dy.masa.litematica.schematic.verifier.SchematicVerifier;
import fi.dy.masa.litematica.schematic.verifier.SchematicVerifier.BlockMismatch;
import fi.dy.masa.litematica.schematic.verifier.SchematicVerifier.MismatchType;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.apache.commons.lang3.tuple.Pair;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(value = SchematicVerifier.class, remap = false)
public abstract class MixinSchematicVerifier implements IInventoryHighlightVerifier {

    /**
     * Each map keys an (expected, found) BlockState pair, with the expected state on the left, to
     * every world position that has that mismatch.
     */
    @Shadow(remap = false) private ArrayListMultimap<Pair<BlockState, BlockState>, BlockPos> missingBlocksPositions;
    @Shadow(remap = false) private ArrayListMultimap<Pair<BlockState, BlockState>, BlockPos> wrongBlocksPositions;
    @Shadow(remap = false) private ArrayListMultimap<Pair<BlockState, BlockState>, BlockPos> wrongStatesPositions;
    @Shadow(remap = false) private ArrayListMultimap<Pair<BlockState, BlockState>, BlockPos> diffBlocksPositions;
    @Shadow(remap = false) private ArrayListMultimap<Pair<BlockState, BlockState>, BlockPos> extraBlocksPositions;
    /**
     * Both selection fields are owned by the verifier and replaced wholesale on each call.
     * Categories are cleared and never refilled here, so only the individual entries stay
     * selected.
     */
    @Shadow(remap = false) private Set<MismatchType> selectedCategories;
    @Shadow(remap = false) private HashMultimap<MismatchType, BlockMismatch> selectedEntries;
    @Shadow(remap = false) private void updateMismatchOverlays() {}

    @Override
    @Unique
    public int invHighlight_selectByInventory(Set<Block> inventoryBlocks) {
        selectedCategories.clear();
        selectedEntries.clear();

        // Shared by every category scan, so a block type found in several categories is counted
        // once in the returned total.
        Set<Block> highlighted = new HashSet<>();

        if (Configs.CHECK_MISSING.getBooleanValue()) {
            invHighlight_addMatchingEntries(MismatchType.MISSING,
                    missingBlocksPositions, inventoryBlocks, false, highlighted);
        }
        if (Configs.CHECK_WRONG_BLOCK.getBooleanValue()) {
            invHighlight_addMatchingEntries(MismatchType.WRONG_BLOCK,
                    wrongBlocksPositions, inventoryBlocks, false, highlighted);
        }
        if (Configs.CHECK_WRONG_STATE.getBooleanValue()) {
            invHighlight_addMatchingEntries(MismatchType.WRONG_STATE,
                    wrongStatesPositions, inventoryBlocks, false, highlighted);
        }
        // DIFF_BLOCK is tied to the WRONG BLOCK config
        if (Configs.CHECK_WRONG_BLOCK.getBooleanValue()) {
            // WRONG_BLOCK and DIFF_BLOCK both match on the expected side, so a block in both maps
            // adds two entries but only one counted type.
            invHighlight_addMatchingEntries(MismatchType.DIFF_BLOCK,
                    diffBlocksPositions, inventoryBlocks, false, highlighted);
        }
        // EXTRA blocks: the placed/found side is the non-air side (right), e.g. (AIR → STONE)
        if (Configs.CHECK_EXTRA.getBooleanValue()) {
            invHighlight_addMatchingEntries(MismatchType.EXTRA,
                    extraBlocksPositions, inventoryBlocks, true, highlighted);
        }

        // Must run after all entries are added, so the overlays draw the new selection rather than
        // the cleared one.
        updateMismatchOverlays();
        return highlighted.size();
    }

    @Unique
    private void invHighlight_addMatchingEntries(
            MismatchType type,
            ArrayListMultimap<Pair<BlockState, BlockState>, BlockPos> sourceMap,
            Set<Block> inventoryBlocks,
            boolean useFoundBlock,
            Set<Block> highlightedOut) {

        // Iterates distinct pairs rather than positions. For example, 12 positions under one pair
        // yield one entry with a count of 12.
        for (Pair<BlockState, BlockState> pair : sourceMap.keySet()) {
            BlockState stateToMatch = useFoundBlock ? pair.getRight() : pair.getLeft();
            // Skipping air keeps an air side from ever matching; for EXTRA, the expected side is
            // air, so only the found side is usable.
            if (stateToMatch == null || stateToMatch.isAir()) continue;
            if (!inventoryBlocks.contains(stateToMatch.getBlock())) continue;

            // Takes the position count from the multimap's list for this pair, which is how many
            // places show this exact mismatch.
            int count = sourceMap.get(pair).size();
            selectedEntries.put(type, new BlockMismatch(type, pair.getLeft(), pair.getRight(), count));
            // Stores the normalized base block, so states whose blocks normalize to the same base
            // add only one to the returned count.
            highlightedOut.add(BlockVariantUtils.normalizeToBase(stateToMatch.getBlock()));
        }
    }
}
