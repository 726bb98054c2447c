/*
 * Resolves the theme color for each separator style from the current MaterialTheme colors while
 * composing. getColor switches on ordinal and wraps each branch in its own replaceable group,
 * closed inside that branch. Trace events bracket the work when tracing is active. Only the soft
 * styles have a separate alt color.
 */
package com.jaldavex.tactics.separators;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.material.MaterialTheme;
import app.ui.colors.ColorSchemeKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.NoWhenBranchMatchedException;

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
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1649249074, changed, -1, "com.jaldavex.tactics.separators.SeparatorType.<get-color> (Separator.kt:35)");
        }
        switch (ordinal()) {
            case 0:
                composer.startReplaceableGroup(-1620914393);
                color = ColorSchemeKt.getSeparatorSoftColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case 1:
                composer.startReplaceableGroup(-1620914332);
                color = ColorSchemeKt.getSeparatorSoftAltColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // STRONG and STRONG_ALT share this branch, so both return the strong color; for
            // example STRONG_ALT has ordinal 3 and falls through to the same body as case 2.
            case 2:
            case 3:
                composer.startReplaceableGroup(-1620914258);
                color = ColorSchemeKt.getSeparatorStrongColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // LIGHT and LIGHT_ALT (ordinals 4 and 5) both yield the light color in the same way.
            case 4:
            case 5:
                composer.startReplaceableGroup(-1620914187);
                color = ColorSchemeKt.getSeparatorLightColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // None of the six constants reaches this branch; the group is closed before the throw
            // to keep composer calls balanced.
            default:
                composer.startReplaceableGroup(-1620915354);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }
}
