/*
 * Maps each timer phase to theme colors for its icon and its stroke: PREMATCH to amber, LIVE to
 * navy and ENDED to grey. Both getters read MaterialTheme colors, so they must run inside a
 * composition. Each one wraps its work in a single outer replaceable group that is opened first
 * and closed just before returning.
 */
package com.jaldavex.feature.zenvaza.ui.common.timer;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.theme.ThemeColorsKt;

import kotlin.NoWhenBranchMatchedException;

public enum ZenvazaTimerType {
    PREMATCH,
    LIVE,
    ENDED;

    /**
     * Switches on ordinal, so the cases follow declaration order; with three constants the default
     * branch that throws is never reached.
     */
    public final long getIconColor(Composer composer, int i) {
        long amber;
        composer.startReplaceableGroup(-1686460351);
        // Tracing runs only while a trace is in progress; i is passed to the trace event and is
        // not used anywhere else.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1686460351, i, -1, "com.jaldavex.feature.zenvaza.ui.common.timer.ZenvazaTimerType.<get-iconColor> (ZenvazaTimerSpecs.kt:24)");
        }
        switch (ordinal()) {
            case 0:
                // Every case opens and closes its own group with a distinct key, which keeps the
                // branches separate for the composer when the phase changes between
                // recompositions.
                composer.startReplaceableGroup(-210847428);
                amber = ThemeColorsKt.getAmber(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case 1:
                composer.startReplaceableGroup(-210847373);
                amber = ThemeColorsKt.getNavy(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case 2:
                composer.startReplaceableGroup(-210847318);
                amber = ThemeColorsKt.getGrey(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            default:
                composer.startReplaceableGroup(-210848108);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the outer group opened at the top of the method; it must pair with that start or
        // the composer's group nesting goes out of balance.
        composer.endReplaceableGroup();
        return amber;
    }

    /**
     * Gives the same color per phase as getIconColor, but the two are separate mappings, so
     * editing one leaves the other unchanged.
     */
    public final long getStrokeColor(Composer composer, int i) {
        long amber;
        composer.startReplaceableGroup(-709947969);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-709947969, i, -1, "com.jaldavex.feature.zenvaza.ui.common.timer.ZenvazaTimerType.<get-strokeColor> (ZenvazaTimerSpecs.kt:32)");
        }
        switch (ordinal()) {
            case 0:
                composer.startReplaceableGroup(-62474917);
                amber = ThemeColorsKt.getAmber(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case 1:
                composer.startReplaceableGroup(-62474862);
                amber = ThemeColorsKt.getNavy(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case 2:
                composer.startReplaceableGroup(-62474807);
                amber = ThemeColorsKt.getGrey(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            default:
                composer.startReplaceableGroup(-62475851);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return amber;
    }
}
