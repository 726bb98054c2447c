/*
 * Effects that tell the scoreboard widget to start loading a configuration or stop loading.
 */
package com.jaldavex.feature.scoreboardwidget.ui.animatedscoreboard

import app.theme.WidgetConfiguration

interface ScoreboardEvent {

    data class StartLoading(val configuration: WidgetConfiguration) : ScoreboardEvent

    object StopLoading : ScoreboardEvent
}
