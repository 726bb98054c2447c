package com.jaldavex.tactics.separators;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.material.MaterialTheme;
import app.ui.colors.ColorSchemeKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.NoWhenBranchMatchedException;

/**
 * Colours are picked by ordinal, so reordering these constants silently swaps the colours.
 */
public enum SeparatorType {
    SOFT,
    SOFT_ALT,
    STRONG,
    STRONG_ALT,
    LIGHT,
    LIGHT_ALT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public final long getColor(Composer composer, int changed) {
        final long color;
        if (ComposerKt.G()) {
            ComposerKt.S(-1649249074, changed, -1, "com.jaldavex.tactics.separators.SeparatorType.<get-color> (Separator.kt:35)");
        }
        switch (ordinal()) {
            case 0:
                composer.A(-1620914393);
                color = ColorSchemeKt.getSeparatorSoftColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.S();
                break;
            case 1:
                composer.A(-1620914332);
                color = ColorSchemeKt.getSeparatorSoftAltColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.S();
                break;
            // STRONG and STRONG_ALT share one colour, as do LIGHT and LIGHT_ALT below. Only
            // SOFT_ALT gets a colour of its own.
            case 2:
            case 3:
                composer.A(-1620914258);
                color = ColorSchemeKt.getSeparatorStrongColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.S();
                break;
            case 4:
            case 5:
                composer.A(-1620914187);
                color = ColorSchemeKt.getSeparatorLightColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.S();
                break;
            // This is reached only when a constant has no case, for example a seventh constant
            // added above.
            default:
                composer.A(-1620915354);
                composer.S();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        return color;
    }
}
