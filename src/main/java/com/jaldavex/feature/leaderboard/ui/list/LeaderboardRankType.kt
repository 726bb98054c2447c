/*
 * Maps two rank styles to the theme's rank colours. Each getter reads MaterialTheme.colors when it
 * is called, so the colours follow whatever theme the calling composition provides.
 */
package com.jaldavex.feature.leaderboard.ui.list

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.colors.rankBackgroundAlt
import app.ui.colors.rankBackgroundDefault
import app.ui.colors.rankForegroundPrimaryAlt
import app.ui.colors.rankForegroundPrimaryDefault
import app.ui.colors.rankForegroundSecondaryAlt
import app.ui.colors.rankForegroundSecondaryDefault

/**
 * Each getter picks a colour for the constant and must run inside a composition.
 */
enum class LeaderboardRankType {
    DEFAULT,
    ALT;

    /**
     * The when in each getter covers every constant without an else, so adding a constant fails to
     * compile until all three getters get a branch for it.
     */
    val backgroundColor: Color
        @Composable get() = when (this) {
            DEFAULT -> MaterialTheme.colors.rankBackgroundDefault
            ALT -> MaterialTheme.colors.rankBackgroundAlt
        }

    val foregroundColorPrimary: Color
        @Composable get() = when (this) {
            DEFAULT -> MaterialTheme.colors.rankForegroundPrimaryDefault
            ALT -> MaterialTheme.colors.rankForegroundPrimaryAlt
        }

    val foregroundColorSecondary: Color
        @Composable get() = when (this) {
            DEFAULT -> MaterialTheme.colors.rankForegroundSecondaryDefault
            ALT -> MaterialTheme.colors.rankForegroundSecondaryAlt
        }
}
