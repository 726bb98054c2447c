/*
 * Maps each of four inline badge styles to a background color and a text color read from the
 * current MaterialTheme colors during a Compose composition. Both getters take the active Composer
 * and must run inside composition. Each opens one replaceable group around the whole getter and a
 * nested one per branch, closing them in reverse order before returning, and wraps the work in
 * trace events when tracing is on. The two highlight styles share the highlight background, while
 * NORMAL, HIGHLIGHT and HIGHLIGHT_ALT share the inline badge text color.
 */
package com.jaldavex.tactics.badges;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.colors.ColorSchemeKt;

import kotlin.NoWhenBranchMatchedException;

public enum BadgeInlineType {

    NORMAL,
    NORMAL_ALT,
    HIGHLIGHT,
    HIGHLIGHT_ALT;

    private static final kotlin.enums.EnumEntries entries$0 = kotlin.enums.EnumEntriesKt.enumEntries(values());

    /**
     * Returns the color as a long, in the form the ColorSchemeKt getters give it.
     */
    public final long getBackgroundColor(Composer $composer, int $changed) {
        long color;
        // Opens the group that is closed just before the return. Each group key is a fixed number
        // that must stay distinct per call site so Compose can match groups across recompositions.
        $composer.startReplaceableGroup(-497398978);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-497398978, $changed, -1, "com.jaldavex.tactics.badges.BadgeInlineType.<get-backgroundColor> (BadgeInline.kt:159)");
        }
        // Each branch runs in its own keyed group, so changing a badge's type swaps whole groups
        // instead of reusing another branch's slots.
        switch (this) {
            case NORMAL:
                $composer.startReplaceableGroup(1334861955);
                long normalColor = ColorSchemeKt.getBadgeInlineBackground(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();
                color = normalColor;
                break;
            case NORMAL_ALT:
                $composer.startReplaceableGroup(1334862014);
                long normalAltColor = ColorSchemeKt.getBadgeInlineAltBackground(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();
                color = normalAltColor;
                break;
            case HIGHLIGHT:
                $composer.startReplaceableGroup(1334862073);
                // HIGHLIGHT and HIGHLIGHT_ALT both resolve to the highlight background, so they
                // look alike here.
                long highlightColor = ColorSchemeKt.getHighlightBackground(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();
                color = highlightColor;
                break;
            case HIGHLIGHT_ALT:
                $composer.startReplaceableGroup(1334862147);
                long highlightAltColor = ColorSchemeKt.getHighlightBackground(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();
                color = highlightAltColor;
                break;
            // Reached only by a constant not listed above. The empty group keeps starts and ends
            // balanced before the exception leaves.
            default:
                $composer.startReplaceableGroup(1334856831);
                $composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        // This is paired with the trace start above and runs only while tracing is on.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the outer group after the trace ends, mirroring the order in which both were
        // opened.
        $composer.endReplaceableGroup();
        return color;
    }

    /**
     * Uses the same group and tracing layout as getBackgroundColor, with its own keys.
     */
    public final long getTextColor(Composer $composer, int $changed) {
        long color;
        $composer.startReplaceableGroup(-524286404);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-524286404, $changed, -1, "com.jaldavex.tactics.badges.BadgeInlineType.<get-textColor> (BadgeInline.kt:143)");
        }
        switch (this) {
            case NORMAL:
                $composer.startReplaceableGroup(393298872);
                long normalColor = ColorSchemeKt.getBadgeInlineText(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();
                color = normalColor;
                break;
            case NORMAL_ALT:
                $composer.startReplaceableGroup(393298939);
                long normalAltColor = ColorSchemeKt.getBadgeInlineAltText(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();
                color = normalAltColor;
                break;
            case HIGHLIGHT:
                $composer.startReplaceableGroup(393299000);
                // HIGHLIGHT reuses the NORMAL text color; among the four styles, only NORMAL_ALT
                // has its own text color.
                long highlightColor = ColorSchemeKt.getBadgeInlineText(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();
                color = highlightColor;
                break;
            case HIGHLIGHT_ALT:
                $composer.startReplaceableGroup(393299070);
                long highlightAltColor = ColorSchemeKt.getBadgeInlineText(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();
                color = highlightAltColor;
                break;
            // As with the background getter, this balances its group before failing on an unlisted
            // constant.
            default:
                $composer.startReplaceableGroup(393294432);
                $composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return color;
    }
}
