package app.theme

/**
 * What a widget page is told to show: serialized to JSON and passed to its navigateToWidget call.
 */
interface WidgetConfiguration {
    fun toMap(): Map<String, Any>
}
