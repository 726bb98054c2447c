package app.theme

/**
 * What a widget page is told to show: serialized to JSON and passed to its navigateToWidget call.
 * A configuration gives either its parameters or toMap; each falls back on the other.
 */
interface WidgetConfiguration {
    val parameters: Map<String, Any>
        get() = toMap()

    /** The widget's size on screen, where the configuration fixes one. */
    val dimensions: WidgetDimensions?
        get() = null

    fun toMap(): Map<String, Any> = parameters
}
