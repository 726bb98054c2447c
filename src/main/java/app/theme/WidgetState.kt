package app.theme

/**
 * The state a widget configuration starts in.
 */
class WidgetState private constructor() {
    companion object {
        val initial = WidgetState()
    }
}
