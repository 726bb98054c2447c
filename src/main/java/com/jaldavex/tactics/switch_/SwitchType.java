/*
 * Builds the SwitchColors for the two switch styles from the current MaterialTheme colors.
 * getSwitchColors opens an outer replaceable group. Inside it, each ordinal gets an inner group
 * that passes theme colors and the private thumb and track alphas to switchColors. DEF and ALT
 * share the checked colors but differ in their unchecked thumb and track colors and in both
 * alphas.
 */
package com.jaldavex.tactics.switch_;

import androidx.compose.material.SwitchColors;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.ui.colors.ColorSchemeKt;
import app.ui.colors.ColorValuesKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.NoWhenBranchMatchedException;

public enum SwitchType {
    DEF,
    ALT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    /**
     * Alpha passed to switchColors right after the checked track color: 1.0 for DEF, 0.7 for ALT.
     */
    private final float getThumbAlpha() {
        switch (ordinal()) {
            case 0:
                return 1.0f;
            case 1:
                return 0.7f;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Alpha passed to switchColors right after the unchecked track color: 0.1 for DEF, 0.3 for
     * ALT.
     */
    private final float getTrackAlpha() {
        switch (ordinal()) {
            case 0:
                return 0.1f;
            case 1:
                return 0.3f;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Unlike the getters of the sibling enums, the whole body sits in one outer group. It opens
     * before tracing starts and closes after tracing ends, so the per-branch groups nest inside
     * it.
     */
    public final SwitchColors getSwitchColors(Composer composer, int changed) {
        SwitchColors colors;
        composer.startReplaceableGroup(-1018521474);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1018521474, changed, -1, "com.jaldavex.tactics.switch.SwitchType.getSwitchColors (SwitchViewState.kt:40)");
        }
        switch (ordinal()) {
            case 0:
                composer.startReplaceableGroup(-1682045376);
                // DEF passes checked thumb and track, thumb alpha 1.0, unchecked thumb and track,
                // and track alpha 0.1. The same four colors follow again in checked-then-unchecked
                // order, and composer and 0 finish the call.
                colors = ColorValuesKt.switchColors(ColorSchemeKt.getCheckedThumbColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), ColorSchemeKt.getCheckedTrackColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), getThumbAlpha(), ColorSchemeKt.getUncheckedThumbColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), ColorSchemeKt.getUncheckedTrackColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), getTrackAlpha(), ColorSchemeKt.getCheckedThumbColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), ColorSchemeKt.getCheckedTrackColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), ColorSchemeKt.getUncheckedThumbColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), ColorSchemeKt.getUncheckedTrackColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), composer, 0);
                composer.endReplaceableGroup();
                break;
            case 1:
                composer.startReplaceableGroup(-1682044621);
                // ALT keeps the checked colors but uses the unchecked thumb alt and track alt
                // colors in both places, with alphas 0.7 and 0.3.
                colors = ColorValuesKt.switchColors(ColorSchemeKt.getCheckedThumbColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), ColorSchemeKt.getCheckedTrackColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), getThumbAlpha(), ColorSchemeKt.getUncheckedThumbAltColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), ColorSchemeKt.getUncheckedTrackAltColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), getTrackAlpha(), ColorSchemeKt.getCheckedThumbColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), ColorSchemeKt.getCheckedTrackColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), ColorSchemeKt.getUncheckedThumbAltColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), ColorSchemeKt.getUncheckedTrackAltColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), composer, 0);
                composer.endReplaceableGroup();
                break;
            default:
                // Neither DEF nor ALT reaches this branch; the inner group is closed before the
                // throw.
                composer.startReplaceableGroup(-1682046587);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colors;
    }
}
