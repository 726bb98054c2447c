package com.jaldavex.tactics.tabs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.material.MaterialTheme;
import app.ui.colors.ColorSchemeKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.NoWhenBranchMatchedException;

/**
 * Both getters map by ordinal: BLACK gives primary text and the black divider, and RED gives red
 * text and the red divider. Keep this constant order.
 */
public enum TabColorActivation {
    BLACK,
    RED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    /**
     * This is the tab text colour. The divider colour for the same activation comes from
     * getSelectedDividerColor.
     */
    public final long getColor(Composer composer, int changed) {
        long color;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1730211179, changed, -1, "com.jaldavex.tactics.tabs.TabColorActivation.<get-color> (TabRowViewState.kt:54)");
        }
        int ordinal = ordinal();
        if (ordinal == 0) {
            composer.startReplaceableGroup(-1351202688);
            color = ColorSchemeKt.getTextPrimaryColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        } else if (ordinal == 1) {
            composer.startReplaceableGroup(-1351202636);
            color = ColorSchemeKt.getTextRedColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceableGroup();
        } else {
            // Reached only when a constant is added without a case. It matches the A call with an
            // S call before throwing.
            composer.startReplaceableGroup(-1351204347);
            composer.endReplaceableGroup();
            throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * Unselected dividers take their colour from SeparatorColor, not from this enum.
     */
    public final long getSelectedDividerColor(Composer composer, int changed) {
        long color;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2142671515, changed, -1, "com.jaldavex.tactics.tabs.TabColorActivation.<get-selectedDividerColor> (TabRowViewState.kt:62)");
        }
        if (ordinal() == 0) {
            composer.startReplaceableGroup(1305204138);
            color = ColorSchemeKt.getDividerBlackColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)) ;
            composer.endReplaceableGroup();
        } else if (ordinal() == 1) {
            composer.startReplaceableGroup(1305204186);
            color = ColorSchemeKt.getDividerRedColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)) ;
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(1305202245);
            composer.endReplaceableGroup();
            throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }
}
