package com.jaldavex.tactics.linklabels;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;

import app.ui.colors.ColorSchemeKt;

import kotlin.NoWhenBranchMatchedException;

public enum LinkLabelType {
    BRAND,
    BRAND_ALT;

    /**
     * BRAND reads the brand color and BRAND_ALT the brand-alt one from the current scheme.
     */
    public final long getContentColor(k_2 composer, int i) {
        long brandColor;
        // Closed by the final composer.S, after the n_2.R check, on every normal return.
        composer.A(726013577);
        if (n_2.G()) {
            n_2.S(726013577, i, -1, "com.jaldavex.tactics.linklabels.LinkLabelType.<get-contentColor> (LinkLabel.kt:66)");
        }
        switch (this) {
            case BRAND:
                composer.A(-1704045198);
                brandColor = ColorSchemeKt.getBrandColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.S();
                break;
            case BRAND_ALT:
                composer.A(-1704045138);
                brandColor = ColorSchemeKt.getBrandAltColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.S();
                break;
            default:
                // Its composer.S runs before the throw so the composer.A and composer.S calls stay
                // paired.
                composer.A(-1704047447);
                composer.S();
                throw new NoWhenBranchMatchedException();
        }
        if (n_2.G()) {
            n_2.R();
        }
        composer.S();
        return brandColor;
    }
}
