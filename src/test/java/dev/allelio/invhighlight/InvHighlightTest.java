package dev.allelio.invhighlight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.allelio.invhighlight.util.BlockVariantUtils;

import host.Launcher;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Set;
import java.util.regex.Pattern;

import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class InvHighlightTest {
    private static void assertShows(String pattern, String... commands) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Launcher.run(new ByteArrayInputStream(String.join("\n", commands).getBytes()), new PrintStream(out));
        assertTrue(Pattern.compile(pattern).matcher(out.toString()).find(), out::toString);
    }

    @Test
    void loadRegistersTheHotkeyAndItsHandler() throws Exception {
        assertShows("\\(Generic\\)\n  highlightInventoryBlocks = J\n> press J\nkey J consumed\n.*No schematic placement",
                "press J");
    }

    @Test
    void highlightSelectsCarriedMismatchesAndCountsBaseBlocks() throws Exception {
        assertShows("highlighted: 2\noverlay:\n  MISSING torch -> air x1 .*\n  MISSING wall_torch.* x2 .*x=1.*x=2.*\n"
                + "  WRONG_BLOCK oak_wall_sign -> torch x1 .*\n$", "placement", "start", "put 0 torch",
                "put 35 oak_sign", "put 36 skeleton_skull", "result missing wall_torch[facing=east] air 1 0 0",
                "result missing wall_torch[facing=east] air 2 0 0", "result missing torch air 3 0 0",
                "result wrong_block oak_wall_sign torch 4 0 0", "result missing skeleton_skull air 5 0 0", "press J");
    }

    @Test
    void highlightKeyOutcomes() throws Exception {
        assertShows("not been run; start it with M \\+ V\n", "placement", "press J");
        assertShows("No blocks in your inventory\n", "placement", "start", "put 36 torch", "put 40 torch", "press J");
        assertShows("> press J\nkey J not consumed\n$", "placement", "finish", "put 0 torch", "leave", "press J");
    }

    @Test
    void newSelectionReplacesTheOldAndNoMatchClearsTheOverlay() throws Exception {
        assertShows("MISSING torch .*\n(.*\n){5}  MISSING oak_sign .*\n(.*\n){3}.*No mismatches.*\noverlay: nothing\n$",
                "placement", "finish", "put 0 torch", "result missing torch air 0 0 0",
                "result missing oak_sign air 1 0 0", "press J", "put 0 oak_sign", "press J", "put 0 dragon_head", "press J");
    }

    @Test
    void generalOptionsChooseTheCategories() throws Exception {
        assertShows("overlay:\n  DIFF_BLOCK .*\n  MISSING .*\n  WRONG_BLOCK .*\n> config(.*\n)*"
                + "overlay:\n  EXTRA air -> torch .*\n  WRONG_STATE .*\n$", "placement", "start", "put 0 torch",
                "result missing torch air 0 0 0", "result wrong_block torch air 1 0 0", "result diff_block torch air 2 0 0",
                "result wrong_state torch[lit=true] torch 3 0 0", "result extra air torch 4 0 0",
                "result extra torch air 5 0 0", "press J", "config", "set checkMissingBlocks false",
                "set checkWrongBlocks false", "set checkWrongStates true", "set checkExtraBlocks true", "close", "press J");
    }

    @Test
    void configScreenSwitchesTabsAndRebindsTheHotkey() throws Exception {
        assertShows("10,26 width 52 \\(disabled\\)\n.*52\n  checkMissingBlocks = true\n(.*\n){3}> click 70 30\n.*\n"
                + ".*52\n.*\\(disabled\\)\n  highlightInventoryBlocks = J\n(.*\n)*key J not consumed\n.*\nkey K consumed",
                "config", "click 70 30", "set highlightInventoryBlocks K", "close", "press J", "press K");
    }

    @Test
    void variantsExpandFromTheirBaseAndNormalizeToIt() {
        assertEquals(Set.of(Blocks.TORCH, Blocks.WALL_TORCH), BlockVariantUtils.expandWithVariants(Set.of(Blocks.TORCH)));
        assertEquals(Set.of(Blocks.WALL_TORCH), BlockVariantUtils.expandWithVariants(Set.of(Blocks.WALL_TORCH)));
        assertEquals(Blocks.byId("red_banner"), BlockVariantUtils.normalizeToBase(Blocks.byId("red_wall_banner")));
    }
}
