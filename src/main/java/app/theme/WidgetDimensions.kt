package app.theme

/**
 * The size a widget page is shown at, named per widget.
 */
interface WidgetDimensions

/** The animated scoreboard widget; its view fits the web view to the widget's ratio. */
object AnimatedScoreboardDimensions : WidgetDimensions
