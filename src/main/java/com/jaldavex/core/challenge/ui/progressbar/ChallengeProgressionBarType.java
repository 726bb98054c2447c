package com.jaldavex.core.challenge.ui.progressbar;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.ui.colors.ColorSchemeKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Four types that fall into two color families: ALT and ALT_PENDING share colors, and so do BASIC
 * and BASIC_PENDING.
 */
public enum ChallengeProgressionBarType {
    ALT,
    ALT_PENDING,
    BASIC,
    BASIC_PENDING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Must be called during composition with the current composer. It reads MaterialTheme colors,
     * so the result follows the active theme.
     */
    public final long getBackgroundColor(Composer composer, int changed) {
        long color;
        composer.startReplaceableGroup(863648017);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(863648017, changed, -1, "com.jaldavex.core.challenge.ui.progressbar.ChallengeProgressionBarType.<get-backgroundColor> (ChallengeProgressionBarSpecs.kt:35)");
        }
        // Each branch wraps its read in a group with its own key so the composer can tell branches
        // apart; keep every start paired with an end.
        switch (this) {
            case ALT:
            case ALT_PENDING:
                composer.startReplaceableGroup(-1835950844);
                color = ColorSchemeKt.getAltBackgroundColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case BASIC:
            case BASIC_PENDING:
                composer.startReplaceableGroup(-1835950743);
                color = ColorSchemeKt.getBasicBackgroundColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // No current constant reaches this branch; a newly added constant would land here and
            // throw until it gets a case.
            default:
                composer.startReplaceableGroup(-1835951957);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return color;
    }

    /**
     * Uses the same ALT/BASIC split as getBackgroundColor; the pending variants get no text color
     * of their own here.
     */
    public final long getPendingTextColor(Composer composer, int changed) {
        long color;
        composer.startReplaceableGroup(1314966575);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1314966575, changed, -1, "com.jaldavex.core.challenge.ui.progressbar.ChallengeProgressionBarType.<get-pendingTextColor> (ChallengeProgressionBarSpecs.kt:25)");
        }
        switch (this) {
            case ALT:
            case ALT_PENDING:
                composer.startReplaceableGroup(1735263344);
                color = ColorSchemeKt.getAltPendingTextColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case BASIC:
            case BASIC_PENDING:
                composer.startReplaceableGroup(1735263446);
                color = ColorSchemeKt.getBasicPendingTextColor(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            default:
                composer.startReplaceableGroup(1735262507);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return color;
    }
}
