/*
 * Declares the boolean toggles that choose which Schematic Verifier mismatch categories the
 * inventory highlight scans. Missing-block and wrong-block checks start enabled; wrong-state and
 * extra-block checks start disabled.
 */
package dev.allelio.invhighlight.config;

import com.google.common.collect.ImmutableList;

import fi.dy.masa.malilib.config.IConfigBase;
import fi.dy.masa.malilib.config.options.ConfigBoolean;

public class Configs {

    public static final ConfigBoolean CHECK_MISSING = new ConfigBoolean(
            "checkMissingBlocks", true,
            "Highlight MISSING blocks (expected block is absent in world)"
    );

    public static final ConfigBoolean CHECK_WRONG_BLOCK = new ConfigBoolean(
            "checkWrongBlocks", true,
            "Highlight WRONG BLOCK mismatches (wrong block type placed)"
    );

    public static final ConfigBoolean CHECK_WRONG_STATE = new ConfigBoolean(
            "checkWrongStates", false,
            "Highlight WRONG STATE mismatches (correct block but wrong state/facing)"
    );

    public static final ConfigBoolean CHECK_EXTRA = new ConfigBoolean(
            "checkExtraBlocks", false,
            "Highlight EXTRA blocks (blocks placed where air is expected)"
    );

    /**
     * The General tab of GuiConfigs renders exactly this list, in this order, so an option left
     * out of it will not appear on that tab.
     */
    public static final ImmutableList<IConfigBase> CONFIG_LIST = ImmutableList.of(
            CHECK_MISSING,
            CHECK_WRONG_BLOCK,
            CHECK_WRONG_STATE,
            CHECK_EXTRA
    );
}
