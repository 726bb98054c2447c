package com.jaldavex.tactics.tabs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.material.MaterialTheme;
import app.ui.colors.ColorSchemeKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.NoWhenBranchMatchedException;

/**
 * GREY maps to the divider grey colour and WHITE to the light separator colour. The choice is made
 * by ordinal, so constant order matters.
 */
public enum SeparatorColor {
    GREY,
    WHITE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public final long getUnselectedDividerColor(Composer composer, int changed) {
        long color;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1211512449, changed, -1, "com.jaldavex.tactics.tabs.SeparatorColor.<get-unselectedDividerColor> (TabRowViewState.kt:76)");
        }
        int ordinal = ordinal();
        if (ordinal == 0) {
            composer.startReplaceableGroup(2048580955);
            color = ColorSchemeKt.getDividerGreyColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
        } else if (ordinal == 1) {
            composer.startReplaceableGroup(2048581006);
            color = ColorSchemeKt.getSeparatorLightColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
        } else {
            // The throw skips the shared S call after the chain, so this branch makes its own S
            // call first.
            composer.startReplaceableGroup(2048578776);
            composer.endReplaceableGroup();
            throw new NoWhenBranchMatchedException();
        }
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }
}
