package com.jaldavex.feature.leaderboard.ui.list;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;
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

    public final long getBackgroundColor(k_2 composer, int changed) {
        long color;
        // Each composer.A(key) is matched by exactly one composer.S() on every path, including
        // before the throw. Keep that pairing when adding branches.
        composer.A(1946020264);
        if (n_2.G()) {
            n_2.S(1946020264, changed, -1, "com.jaldavex.feature.leaderboard.ui.list.LeaderboardRankType.<get-backgroundColor> (LeaderboardRankSpecs.kt:25)");
        }
        // Every branch uses its own distinct key, so a new constant needs a new unique key.
        switch (this) {
            case DEFAULT:
                composer.A(1741133069);
                color = ColorSchemeKt.getRankBackgroundDefault(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.S();
                break;
            case ALT:
                composer.A(1741133116);
                color = ColorSchemeKt.getRankBackgroundAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.S();
                break;
            // Unreachable while only DEFAULT and ALT exist. A new constant with no case here fails
            // at runtime, not at compile time.
            default:
                composer.A(1741132244);
                composer.S();
                throw new NoWhenBranchMatchedException();
        }
        // Closes the trace opened under the same check above, before the outer group ends.
        if (n_2.G()) {
            n_2.R();
        }
        composer.S();
        return color;
    }

    /**
     * Same group and trace pairing as getBackgroundColor, with its own keys.
     */
    public final long getForegroundColorPrimary(k_2 composer, int changed) {
        long color;
        composer.A(661546854);
        if (n_2.G()) {
            n_2.S(661546854, changed, -1, "com.jaldavex.feature.leaderboard.ui.list.LeaderboardRankType.<get-foregroundColorPrimary> (LeaderboardRankSpecs.kt:31)");
        }
        switch (this) {
            case DEFAULT:
                composer.A(1227574910);
                color = ColorSchemeKt.getRankForegroundPrimaryDefault(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.S();
                break;
            case ALT:
                composer.A(1227574962);
                color = ColorSchemeKt.getRankForegroundPrimaryAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.S();
                break;
            default:
                composer.A(1227573893);
                composer.S();
                throw new NoWhenBranchMatchedException();
        }
        if (n_2.G()) {
            n_2.R();
        }
        composer.S();
        return color;
    }

    /**
     * Same group and trace pairing as getBackgroundColor, with its own keys.
     */
    public final long getForegroundColorSecondary(k_2 composer, int changed) {
        long color;
        composer.A(129897894);
        if (n_2.G()) {
            n_2.S(129897894, changed, -1, "com.jaldavex.feature.leaderboard.ui.list.LeaderboardRankType.<get-foregroundColorSecondary> (LeaderboardRankSpecs.kt:37)");
        }
        switch (this) {
            case DEFAULT:
                composer.A(-281918015);
                color = ColorSchemeKt.getRankForegroundSecondaryDefault(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.S();
                break;
            case ALT:
                composer.A(-281917961);
                color = ColorSchemeKt.getRankForegroundSecondaryAlt(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.S();
                break;
            default:
                composer.A(-281919241);
                composer.S();
                throw new NoWhenBranchMatchedException();
        }
        if (n_2.G()) {
            n_2.R();
        }
        composer.S();
        return color;
    }
}
