/*
 * Maps each segmented-button style to the background color used when a segment is unselected. The
 * color is read from the current MaterialTheme colors during composition. The getter branches on
 * ordinal and opens one replaceable group per branch, which is closed once after the if-chain.
 * Trace events wrap the lookup only while tracing is in progress.
 */
package com.jaldavex.tactics.segmentedbutton;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.material.MaterialTheme;
import app.ui.colors.ColorSchemeKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.NoWhenBranchMatchedException;

public enum SegmentedButtonType {
    BACKGROUND,
    FOREGROUND,
    EMBEDDED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public final long getUnselectedColorBackground(Composer composer, int changed) {
        long color;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(923997154, changed, -1, "com.jaldavex.tactics.segmentedbutton.SegmentedButtonType.<get-unselectedColorBackground> (SegmentedButtonViewState.kt:27)");
        }
        // Branches follow declaration order: BACKGROUND is 0, FOREGROUND 1, EMBEDDED 2, so
        // reordering the constants changes which color each one returns.
        int ordinal = ordinal();
        if (ordinal == 0) {
            composer.startReplaceableGroup(1656932224);
            color = ColorSchemeKt.getUncheckedTrackColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
        } else if (ordinal == 1) {
            composer.startReplaceableGroup(1656932292);
            color = ColorSchemeKt.getUncheckedThumbAltColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)) ;
        } else if (ordinal == 2) {
            composer.startReplaceableGroup(1656932352);
            color = ColorSchemeKt.getEmbeddedBackgroundColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
        } else {
            // No constant reaches this branch; its group is still closed before throwing so that
            // start and end calls stay paired.
            composer.startReplaceableGroup(1656931295);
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
