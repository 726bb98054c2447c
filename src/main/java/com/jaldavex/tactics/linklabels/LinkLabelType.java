/*
 * Resolves a link label's content color from the current MaterialTheme colors during composition:
 * BRAND reads the brand color and BRAND_ALT reads the alternate brand color.
 */
package com.jaldavex.tactics.linklabels;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.colors.ColorSchemeKt;

import kotlin.NoWhenBranchMatchedException;

public enum LinkLabelType {
    BRAND,
    BRAND_ALT;

    /**
     * Must run during composition with the caller's composer, because the theme colors are read
     * through it, and i is only passed on to tracing. Each branch sits in its own keyed
     * replaceable group, and the trace section and outer group close in reverse order of opening.
     */
    public final long getContentColor(Composer composer, int i) {
        long brandColor;
        composer.startReplaceableGroup(726013577);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(726013577, i, -1, "com.jaldavex.tactics.linklabels.LinkLabelType.<get-contentColor> (LinkLabel.kt:66)");
        }
        switch (this) {
            case BRAND:
                composer.startReplaceableGroup(-1704045198);
                brandColor = ColorSchemeKt.getBrandColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case BRAND_ALT:
                composer.startReplaceableGroup(-1704045138);
                brandColor = ColorSchemeKt.getBrandAltColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // Only a constant with no case reaches this; the empty group keeps the inner start and
            // end paired before the throw.
            default:
                composer.startReplaceableGroup(-1704047447);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return brandColor;
    }
}
