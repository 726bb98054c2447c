package com.jaldavex.tactics.counter;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.colors.ColorSchemeKt;

import com.jaldavex.tactics.separators.SeparatorType;

import kotlin.NoWhenBranchMatchedException;

public enum CounterType {
    DEF,
    ALT;

    /**
     * DEF reads the default background and ALT the alt one; i is only forwarded to n_2.S.
     */
    public final long getBackgroundColor(Composer composer, int i) {
        long backgroundDefault;
        if (ComposerKt.isTraceInProgress()) {
            // Paired with the n_2.R call below, which runs under the same n_2.G() check.
            ComposerKt.traceEventStart(1931777288, i, -1, "com.jaldavex.tactics.counter.CounterType.<get-backgroundColor> (Counter.kt:162)");
        }
        switch (this) {
            case DEF:
                composer.startReplaceableGroup(561933423);
                backgroundDefault = ColorSchemeKt.getBackgroundDefault(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case ALT:
                composer.startReplaceableGroup(561933478);
                backgroundDefault = ColorSchemeKt.getBackgroundAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            default:
                // Closed before throwing, so this composer.A still has its composer.S.
                composer.startReplaceableGroup(561927559);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return backgroundDefault;
    }

    /**
     * Same mapping as DropdownType: DEF to LIGHT, ALT to SOFT.
     */
    public final SeparatorType getSeparatorStyle() {
        switch (this) {
            case DEF:
                return SeparatorType.LIGHT;
            case ALT:
                return SeparatorType.SOFT;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
