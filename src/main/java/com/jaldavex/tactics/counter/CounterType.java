package com.jaldavex.tactics.counter;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;

import app.ui.colors.ColorSchemeKt;

import com.jaldavex.tactics.separators.SeparatorType;

import kotlin.NoWhenBranchMatchedException;

public enum CounterType {
    DEF,
    ALT;

    /**
     * DEF reads the default background and ALT the alt one; i is only forwarded to n_2.S.
     */
    public final long getBackgroundColor(k_2 composer, int i) {
        long backgroundDefault;
        if (n_2.G()) {
            // Paired with the n_2.R call below, which runs under the same n_2.G() check.
            n_2.S(1931777288, i, -1, "com.jaldavex.tactics.counter.CounterType.<get-backgroundColor> (Counter.kt:162)");
        }
        switch (this) {
            case DEF:
                composer.A(561933423);
                backgroundDefault = ColorSchemeKt.getBackgroundDefault(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.S();
                break;
            case ALT:
                composer.A(561933478);
                backgroundDefault = ColorSchemeKt.getBackgroundAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.S();
                break;
            default:
                // Closed before throwing, so this composer.A still has its composer.S.
                composer.A(561927559);
                composer.S();
                throw new NoWhenBranchMatchedException();
        }
        if (n_2.G()) {
            n_2.R();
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
