package app.theme

/** The head to head widget's size on screen. */
object HeadToHeadDimensions : WidgetDimensions
