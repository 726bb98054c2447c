/*
 * Maps each of two reward card styles to a spacing, an icon and a border color, choosing by
 * ordinal so that DEFAULT gets the first value and HIGHLIGHT the second. Spacing and icon are
 * plain reads. The border color comes from the MaterialTheme colors, so it must be read inside a
 * composition, and its work is wrapped in balanced replaceable groups.
 */
package com.jaldavex.feature.zenvaza.ui.common.rewardcard;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import specs.SankaSpecs;
import app.ui.theme.ThemeColorsKt;

import com.jaldavex.feature.zenvaza.R;

import kotlin.NoWhenBranchMatchedException;

public enum RewardCardType {
    DEFAULT, HIGHLIGHT;

    /**
     * Ordinal 0 gives the default spacing and 1 gives the highlight spacing; with only two
     * constants the throw is never reached.
     */
    public final int getSpacing() {
        int iOrdinal = ordinal();
        if (iOrdinal == 0) {
            return SankaSpecs.defaultRewardCardSpacing;
        }
        if (iOrdinal == 1) {
            return SankaSpecs.highlightRewardCardSpacing;
        }
        throw new NoWhenBranchMatchedException();
    }

    // The card's icon, by ordinal as the other getters (placeholder drawables).
    public final int getIconRes() {
        return ordinal() == 0 ? R.drawable.ic_reward_card_default : R.drawable.ic_reward_card_highlight;
    }

    /**
     * Returns white for DEFAULT and amber for HIGHLIGHT from the current theme colors; i is only
     * passed on to the trace event.
     */
    public final long getBorderColor(Composer composer, int i) {
        long white;
        composer.startReplaceableGroup(1844659517);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1844659517, i, -1, "com.jaldavex.feature.zenvaza.ui.common.rewardcard.RewardCardType.<get-borderColor> (RewardCardSpecs.kt:24)");
        }
        int iOrdinal = ordinal();
        if (iOrdinal == 0) {
            // Each branch opens its own group with a distinct key, so the composer keeps the two
            // branches apart across recompositions.
            composer.startReplaceableGroup(-801256441);
            white = ThemeColorsKt.getWhite(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        } else {
            if (iOrdinal != 1) {
                composer.startReplaceableGroup(-801257141);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
            }
            composer.startReplaceableGroup(-801256384);
            white = ThemeColorsKt.getAmber(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return white;
    }
}
