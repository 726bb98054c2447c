/*
 * Holds one shared empty composable lambda that callers can reuse.
 */
package com.jaldavex.core.scoreboard.ui.component

import androidx.compose.runtime.Composable

internal object ScoreboardContestantSingletons {
    val contestantLambda: @Composable () -> Unit = {}
}
