/*
 * Maps the two badge versions, DEF and ALT, to background and text colors taken from the current
 * MaterialTheme colors during Compose composition. Each getter picks one theme color per branch
 * inside that branch's own replaceable group and wraps the work in trace events when tracing is
 * on. Unlike BadgeInlineType, these getters open no outer group, so the per-branch groups sit
 * directly inside the caller's group.
 */
package com.jaldavex.tactics.badges;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.colors.ColorSchemeKt;

import kotlin.NoWhenBranchMatchedException;

public enum BadgeVersion {

    DEF,
    ALT;

    private static final kotlin.enums.EnumEntries entries$0 = kotlin.enums.EnumEntriesKt.enumEntries(values());

    /**
     * Must be called during composition with the active Composer; $changed is only passed on to
     * the trace start.
     */
    public final long getBackgroundColor(Composer $composer, int $changed) {
        long color;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(25806814, $changed, -1, "com.jaldavex.tactics.badges.BadgeVersion.<get-backgroundColor> (Badge.kt:85)");
        }
        // DEF and ALT each read a distinct theme color, so the two versions always differ in
        // background.
        switch (this) {
            case DEF:
                $composer.startReplaceableGroup(1380730519);
                long def = ColorSchemeKt.getBadgeBackground(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();
                color = def;
                break;
            case ALT:
                $composer.startReplaceableGroup(1380730574);
                long alt = ColorSchemeKt.getBadgeAltBackground(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();
                color = alt;
                break;
            // Reached only by a constant not listed above; the empty group keeps starts and ends
            // balanced before the exception.
            default:
                $composer.startReplaceableGroup(1380727576);
                $composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        // This is paired with the trace start above; with no outer group here, the color is
        // returned right after it.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * Has the same layout as getBackgroundColor, with its own group keys and its own trace key.
     */
    public final long getTextColor(Composer $composer, int $changed) {
        long color;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(272373536, $changed, -1, "com.jaldavex.tactics.badges.BadgeVersion.<get-textColor> (Badge.kt:78)");
        }
        // DEF reads the badge text color and ALT the alternate badge text color, so each version
        // gets its own text color.
        switch (this) {
            case DEF:
                $composer.startReplaceableGroup(-1761193384);
                long def = ColorSchemeKt.getBadgeText(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();
                color = def;
                break;
            case ALT:
                $composer.startReplaceableGroup(-1761193329);
                long alt = ColorSchemeKt.getBadgeAltText(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceableGroup();
                color = alt;
                break;
            // Reached only by a constant not listed above; the empty group keeps the Composer's
            // groups balanced before the exception.
            default:
                $composer.startReplaceableGroup(-1761196103);
                $composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }
}
