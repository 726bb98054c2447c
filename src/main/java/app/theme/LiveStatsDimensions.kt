package app.theme

/** The live stats widget's size on screen. */
object LiveStatsDimensions : WidgetDimensions
