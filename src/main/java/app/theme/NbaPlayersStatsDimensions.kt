package app.theme

/** The nba players stats widget's size on screen. */
object NbaPlayersStatsDimensions : WidgetDimensions
