/*
 * Sets which of the scoreboard's four parts show; all are hidden by default.
 */
package com.jaldavex.feature.scoreboardwidget.ui.animatedscoreboard

data class AnimatedScoreboardViewState(
    val loaderVisible: Boolean = false,
    val webViewVisible: Boolean = false,
    val closeButtonVisible: Boolean = false,
    val errorTextVisible: Boolean = false
)
