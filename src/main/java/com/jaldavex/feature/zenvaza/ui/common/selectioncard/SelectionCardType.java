package com.jaldavex.feature.zenvaza.ui.common.selectioncard;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import specs.SankaSpecs;
import app.ui.theme.ThemeColorsKt;

import kotlin.NoWhenBranchMatchedException;

/**
 * Each getter switches on ordinal(), so the case numbers follow this order: EDIT 0, VALIDATED 1,
 * MAX_CASE 2, TIME_LOST 3, LOST 4, WON 5. Reordering or inserting constants quietly remaps colors
 * and labels.
 */
public enum SelectionCardType {
    EDIT,
    VALIDATED,
    MAX_CASE,
    TIME_LOST,
    LOST,
    WON;

    /**
     * Card background: white for EDIT and VALIDATED, gold for MAX_CASE, peach for TIME_LOST and
     * LOST, warm yellow for WON. It must run inside composition.
     */
    public final long getBackgroundColor(Composer composer, int i) {
        long white;
        // The outer group closes at the end of every normal path. Each branch wraps its theme read
        // in a nested group of its own.
        composer.startReplaceableGroup(634742804);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(634742804, i, -1, "com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCardType.<get-backgroundColor> (SelectionCardSpecs.kt:47)");
        }
        switch (ordinal()) {
            case 0:
            case 1:
                composer.startReplaceableGroup(1732730808);
                white = ThemeColorsKt.getWhite(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case 2:
                composer.startReplaceableGroup(1732730864);
                white = ThemeColorsKt.getGold(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case 3:
            case 4:
                composer.startReplaceableGroup(1732730956);
                white = ThemeColorsKt.getPeach(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case 5:
                composer.startReplaceableGroup(1732731010);
                white = ThemeColorsKt.getWarmYellow(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // This cannot be reached with six constants. The empty group is still opened and
            // closed before throwing, so the nesting stays balanced.
            default:
                composer.startReplaceableGroup(1732729293);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return white;
    }

    /**
     * Icon background: white for EDIT, amber for VALIDATED and WON, orange for MAX_CASE, navy for
     * both loss states.
     */
    public final long getIconBackgroundColor(Composer composer, int i) {
        long white;
        composer.startReplaceableGroup(67960134);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(67960134, i, -1, "com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCardType.<get-iconBackgroundColor> (SelectionCardSpecs.kt:34)");
        }
        switch (ordinal()) {
            case 0:
                composer.startReplaceableGroup(1455591196);
                white = ThemeColorsKt.getWhite(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case 1:
                composer.startReplaceableGroup(1455591432);
                white = ThemeColorsKt.getAmber(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case 2:
                composer.startReplaceableGroup(1455591252);
                white = ThemeColorsKt.getOrange(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case 3:
            case 4:
                composer.startReplaceableGroup(1455591343);
                white = ThemeColorsKt.getNavy(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case 5:
                composer.startReplaceableGroup(1455591432);
                white = ThemeColorsKt.getAmber(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            default:
                composer.startReplaceableGroup(1455590100);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return white;
    }

    /**
     * Icon tint: teal for EDIT, VALIDATED and WON, and white for MAX_CASE, TIME_LOST and LOST.
     */
    public final long getIconColor(Composer composer, int i) {
        long white;
        composer.startReplaceableGroup(808552618);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(808552618, i, -1, "com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCardType.<get-iconColor> (SelectionCardSpecs.kt:63)");
        }
        switch (ordinal()) {
            case 0:
            case 1:
            case 5:
                composer.startReplaceableGroup(-545106659);
                white = ThemeColorsKt.getTeal(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case 2:
            case 3:
            case 4:
                composer.startReplaceableGroup(-545106549);
                white = ThemeColorsKt.getWhite(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            default:
                composer.startReplaceableGroup(-545108638);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return white;
    }

    /**
     * String resource id for the card label. WON reuses the validated label. This is not
     * composable, so no groups are needed.
     */
    public final int getLabelRes() {
        switch (ordinal()) {
            case 0:
                return SankaSpecs.editLabelRes;
            case 1:
            case 5:
                return SankaSpecs.validatedLabelRes;
            case 2:
                return SankaSpecs.maxCaseLabelRes;
            case 3:
                return SankaSpecs.timeLostLabelRes;
            case 4:
                return SankaSpecs.lostLabelRes;
            // This cannot be reached with six constants. A new constant without its own case
            // throws here.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Label text color: white for EDIT and both loss states, teal for VALIDATED and WON, orange
     * for MAX_CASE.
     */
    public final long getTextColor(Composer composer, int i) {
        long white;
        composer.startReplaceableGroup(1050771456);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1050771456, i, -1, "com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCardType.<get-typoColor> (SelectionCardSpecs.kt:76)");
        }
        switch (ordinal()) {
            case 0:
            case 3:
            case 4:
                composer.startReplaceableGroup(1070291378);
                white = ThemeColorsKt.getWhite(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case 1:
            case 5:
                composer.startReplaceableGroup(1070291213);
                white = ThemeColorsKt.getTeal(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case 2:
                composer.startReplaceableGroup(1070291269);
                white = ThemeColorsKt.getOrange(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            default:
                composer.startReplaceableGroup(1070288951);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return white;
    }

    /**
     * Only EDIT counts here. VALIDATED returns false, unlike isEditable().
     */
    public final boolean isEdit() {
        return this == EDIT;
    }

    /**
     * True only for EDIT and VALIDATED. It is false for MAX_CASE, TIME_LOST, LOST and WON.
     */
    public final boolean isEditable() {
        return this == EDIT || this == VALIDATED;
    }
}
