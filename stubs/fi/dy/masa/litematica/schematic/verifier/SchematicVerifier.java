// Stand-in for Litematica's Schematic Verifier: results, selection and overlay.
package fi.dy.masa.litematica.schematic.verifier;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.HashMultimap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

import org.apache.commons.lang3.tuple.Pair;

public class SchematicVerifier {
    private ArrayListMultimap<Pair<BlockState, BlockState>, BlockPos> missingBlocksPositions = ArrayListMultimap.create(),
            wrongBlocksPositions = ArrayListMultimap.create(), wrongStatesPositions = ArrayListMultimap.create(),
            diffBlocksPositions = ArrayListMultimap.create(), extraBlocksPositions = ArrayListMultimap.create();
    private Set<MismatchType> selectedCategories = new HashSet<>();
    private HashMultimap<MismatchType, BlockMismatch> selectedEntries = HashMultimap.create();
    private boolean active;
    private boolean finished;
    /** A new list at each refresh. */
    public List<String> overlay = List.of();

    public enum MismatchType { MISSING, WRONG_BLOCK, WRONG_STATE, DIFF_BLOCK, EXTRA }

    public record BlockMismatch(MismatchType mismatchType, BlockState stateExpected, BlockState stateFound, int count) {
    }

    public boolean isActive() {
        return active;
    }

    public boolean isFinished() {
        return finished;
    }

    public void startVerification() {
        active = true;
    }

    public void finishVerification() {
        active = false;
        finished = true;
    }

    public void addResult(MismatchType type, BlockState expected, BlockState found, BlockPos pos) {
        getPositions(type).put(Pair.of(expected, found), pos);
    }

    private ArrayListMultimap<Pair<BlockState, BlockState>, BlockPos> getPositions(MismatchType type) {
        return switch (type) {
            case MISSING -> missingBlocksPositions;
            case WRONG_BLOCK -> wrongBlocksPositions;
            case WRONG_STATE -> wrongStatesPositions;
            case DIFF_BLOCK -> diffBlocksPositions;
            case EXTRA -> extraBlocksPositions;
        };
    }

    private void updateMismatchOverlays() {
        List<String> lines = new ArrayList<>();
        for (BlockMismatch m : selectedEntries.values()) {
            lines.add(m.mismatchType() + " " + m.stateExpected() + " -> " + m.stateFound() + " x" + m.count() + " at "
                    + getPositions(m.mismatchType()).get(Pair.of(m.stateExpected(), m.stateFound())));
        }
        lines.sort(null);
        overlay = lines;
    }
}
