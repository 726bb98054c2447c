/*
 * Maps each of nine timer variants to Compose theme colors and an animation value. The variants
 * form three families, DEFAULT, LIVE and ALTERNATIVE, each with a plain, a WARNING and a
 * TRANSPARENT form. The color getters must run inside a composition, since they read MaterialTheme
 * colors through the given Composer and wrap each branch in its own replaceable group. When
 * Compose tracing is on, each getter opens a trace event before the lookup and closes it after.
 */
package com.jaldavex.tactics.timer;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.colors.ColorSchemeKt;

import config.TimerAnimations;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TimerType {
    DEFAULT,
    DEFAULT_WARNING,
    DEFAULT_TRANSPARENT,
    LIVE,
    LIVE_WARNING,
    LIVE_TRANSPARENT,
    ALTERNATIVE,
    ALTERNATIVE_WARNING,
    ALTERNATIVE_TRANSPARENT;

    private static final EnumEntries<TimerType> entries = EnumEntriesKt.enumEntries(values());

    /**
     * Returns a packed Compose color. Warning and transparent forms share one color per form
     * across all three families, DEFAULT and LIVE share the default color, and only ALTERNATIVE
     * has its own. Example: LIVE_WARNING takes the warning branch and returns
     * timerWarningBackground of the current theme colors.
     */
    public final long getBackgroundColor(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1882547569, changed, -1, "com.jaldavex.tactics.timer.TimerType.<get-backgroundColor> (TimerViewState.kt:47)");
        }
        long backgroundColor;
        switch (this) {
            case ALTERNATIVE:
                // Each branch opens a group with its own key so Compose can tell the branches
                // apart when the type changes between recompositions; every start call must be
                // matched by an end call.
                composer.startReplaceableGroup(1149713126);
                backgroundColor = ColorSchemeKt.timerAlternativeBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case DEFAULT_TRANSPARENT:
            case LIVE_TRANSPARENT:
            case ALTERNATIVE_TRANSPARENT:
                composer.startReplaceableGroup(1149712977);
                backgroundColor = ColorSchemeKt.timerTransparentBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case DEFAULT_WARNING:
            case LIVE_WARNING:
            case ALTERNATIVE_WARNING:
                composer.startReplaceableGroup(1149712818);
                backgroundColor = ColorSchemeKt.timerWarningBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case DEFAULT:
            case LIVE:
                composer.startReplaceableGroup(1149713067);
                backgroundColor = ColorSchemeKt.timerDefaultBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // Not reached by any of the nine constants listed above; the group is still opened and
            // closed before the throw so the group calls stay paired.
            default:
                composer.startReplaceableGroup(1149711349);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return backgroundColor;
    }

    /**
     * Unlike the color getters, it reads no theme colors and opens no replaceable groups; only the
     * changed flags reach the trace call.
     */
    public final int getAnimation(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2003895993, changed, -1, "com.jaldavex.tactics.timer.TimerType.<get-animation> (TimerViewState.kt:65)");
        }
        int animation;
        // Every timer type currently uses the same animation
        switch (this) {
            case ALTERNATIVE:
            case DEFAULT_TRANSPARENT:
            case DEFAULT_WARNING:
            case LIVE_WARNING:
            case ALTERNATIVE_WARNING:
            case LIVE_TRANSPARENT:
            case ALTERNATIVE_TRANSPARENT:
            case DEFAULT:
            case LIVE:
                animation = TimerAnimations.timerAnimation;
                break;
            // Only a value outside the nine listed constants lands here, and it gets an exception
            // instead of an animation.
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return animation;
    }

    /**
     * Only ALTERNATIVE and DEFAULT_TRANSPARENT get their own text color. Example:
     * DEFAULT_TRANSPARENT returns timerTransparentText, while LIVE_TRANSPARENT falls to the
     * default branch and returns timerDefaultText.
     */
    public final long getTextColor(Composer composer, int changed) {
        long textColor;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(3952495, changed, -1, "com.jaldavex.tactics.timer.TimerType.<get-textColor> (TimerViewState.kt:38)");
        }
        switch (this) {
            case ALTERNATIVE:
                composer.startReplaceableGroup(732982929);
                textColor = ColorSchemeKt.timerAlternativeText(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case DEFAULT_TRANSPARENT:
                composer.startReplaceableGroup(732983000);
                textColor = ColorSchemeKt.timerTransparentText(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // This branch covers seven constants, including every warning form, so it returns a
            // color rather than throwing as the other getters' default branches do.
            default:
                composer.startReplaceableGroup(732983051);
                textColor = ColorSchemeKt.timerDefaultText(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return textColor;
    }
}
