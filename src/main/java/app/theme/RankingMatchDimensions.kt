package app.theme

/** The ranking match widget's size on screen. */
object RankingMatchDimensions : WidgetDimensions
