package com.jaldavex.feature.leaderboard.ui.list;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.ui.colors.ColorSchemeKt;

import kotlin.NoWhenBranchMatchedException;

/**
 * Each getter picks a colour for the constant and must run inside a composition, since it takes
 * the composer.
 */
public enum LeaderboardRankType {
    DEFAULT,
    ALT;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public final long getBackgroundColor(Composer composer, int changed) {
        long color;
        // Each composer.A(key) is matched by exactly one composer.S() on every path, including
        // before the throw. Keep that pairing when adding branches.
        composer.startReplaceableGroup(1946020264);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1946020264, changed, -1, "com.jaldavex.feature.leaderboard.ui.list.LeaderboardRankType.<get-backgroundColor> (LeaderboardRankSpecs.kt:25)");
        }
        // Every branch uses its own distinct key, so a new constant needs a new unique key.
        switch (this) {
            case DEFAULT:
                composer.startReplaceableGroup(1741133069);
                color = ColorSchemeKt.getRankBackgroundDefault(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case ALT:
                composer.startReplaceableGroup(1741133116);
                color = ColorSchemeKt.getRankBackgroundAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // Unreachable while only DEFAULT and ALT exist. A new constant with no case here fails
            // at runtime, not at compile time.
            default:
                composer.startReplaceableGroup(1741132244);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        // Closes the trace opened under the same check above, before the outer group ends.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return color;
    }

    /**
     * Same group and trace pairing as getBackgroundColor, with its own keys.
     */
    public final long getForegroundColorPrimary(Composer composer, int changed) {
        long color;
        composer.startReplaceableGroup(661546854);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(661546854, changed, -1, "com.jaldavex.feature.leaderboard.ui.list.LeaderboardRankType.<get-foregroundColorPrimary> (LeaderboardRankSpecs.kt:31)");
        }
        switch (this) {
            case DEFAULT:
                composer.startReplaceableGroup(1227574910);
                color = ColorSchemeKt.getRankForegroundPrimaryDefault(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case ALT:
                composer.startReplaceableGroup(1227574962);
                color = ColorSchemeKt.getRankForegroundPrimaryAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            default:
                composer.startReplaceableGroup(1227573893);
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
     * Same group and trace pairing as getBackgroundColor, with its own keys.
     */
    public final long getForegroundColorSecondary(Composer composer, int changed) {
        long color;
        composer.startReplaceableGroup(129897894);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(129897894, changed, -1, "com.jaldavex.feature.leaderboard.ui.list.LeaderboardRankType.<get-foregroundColorSecondary> (LeaderboardRankSpecs.kt:37)");
        }
        switch (this) {
            case DEFAULT:
                composer.startReplaceableGroup(-281918015);
                color = ColorSchemeKt.getRankForegroundSecondaryDefault(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case ALT:
                composer.startReplaceableGroup(-281917961);
                color = ColorSchemeKt.getRankForegroundSecondaryAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            default:
                composer.startReplaceableGroup(-281919241);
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
