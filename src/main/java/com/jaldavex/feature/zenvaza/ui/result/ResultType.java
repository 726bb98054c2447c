package com.jaldavex.feature.zenvaza.ui.result;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.z_2;

import androidx.compose.ui.unit.TextUnitKt;

import kotlin.NoWhenBranchMatchedException;

import app.ui.theme.ThemeColorsKt;

/**
 * The getters below switch on ordinal, so reordering WON and LOST swaps their colors, sizes and
 * weights.
 */
public enum ResultType {
    WON,
    LOST,
    ;

    public final long getTitleColor(final Composer $composer, final int $changed) {
        $composer.startReplaceableGroup(824506816);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(824506816, $changed, -1, "com.jaldavex.feature.zenvaza.ui.result.ResultType.<get-titleColor> (ResultSpecs.kt:25)");
        }
        long color;
        // WON maps to getAmber and LOST to getPeach. Each branch calls S once after its own A, so
        // the calls stay paired.
        switch (this.ordinal()) {
            case 0:
                $composer.startReplaceableGroup(259859671);
                color = ThemeColorsKt.getAmber(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();
                break;
            case 1:
                $composer.startReplaceableGroup(259859726);
                color = ThemeColorsKt.getPeach(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();
                break;
            // Unreachable for the two constants. A new constant without a case calls S and then
            // throws NoWhenBranchMatchedException.
            default:
                $composer.startReplaceableGroup(259858966);
                $composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        long titleColor = color;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return titleColor;
    }

    public final long getTextSize() {
        // WON uses size 20 and LOST uses 18. Any other ordinal throws.
        switch (this.ordinal()) {
            case 0:
                return TextUnitKt.getSp(20);
            case 1:
                return TextUnitKt.getSp(18);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final z_2 getFontWeight() {
        // Same ordinal rule as getTextSize, so a new constant needs a case here too.
        switch (this.ordinal()) {
            case 0:
                return z_2.b.a();
            case 1:
                return z_2.b.g();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
