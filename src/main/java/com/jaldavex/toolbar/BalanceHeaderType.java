/*
 * Maps the two balance header variants to the background color of the money area, read from the
 * current MaterialTheme colors. The getter must run inside a composition: it wraps its whole body
 * in an outer replaceable group and each branch in an inner one, and it records a trace event when
 * Compose tracing is on.
 */
package com.jaldavex.toolbar;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.colors.ColorSchemeKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BalanceHeaderType {
    DEFAULT,
    BETTING;

    private static final EnumEntries<BalanceHeaderType> entries = EnumEntriesKt.enumEntries(values());

    public final long getMoneyBackgroundColor(Composer composer, int changed) {
        // The outer group opens before tracing starts and closes after tracing ends, so the trace
        // event sits inside it.
        composer.startReplaceableGroup(-1695467969);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1695467969, changed, -1, "com.jaldavex.toolbar.HeaderType.<get-moneyBackgroundColor> (BalanceViewState.kt:35)");
        }
        long color;
        // Example: BETTING opens its own inner group and returns moneyBettingBackground of the
        // theme colors.
        switch (this) {
            case DEFAULT:
                composer.startReplaceableGroup(-1536284044);
                color = ColorSchemeKt.moneyDefaultBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case BETTING:
                composer.startReplaceableGroup(-1536283980);
                color = ColorSchemeKt.moneyBettingBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // Not reached by DEFAULT or BETTING; any other value gets an exception.
            default:
                composer.startReplaceableGroup(-1536285028);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return color;
    }
}
