/*
 * Identifies the match, event type and sport to load.
 */
package com.jaldavex.feature.scoreboardwidget.ui.animatedscoreboard

import app.ranking.RankingMode

data class BetradarWidgetData(
    val betradarId: String,
    val eventType: RankingMode,
    val betradarSportId: String
)
