package match.header

/** Which of the app's own match widgets are available. */
data class InHouseWidgetInfo(
    val lineUpWidgetAvailable: Boolean = false,
    /** The widget's address, as the offering feed gives it (WidgetModelMapper). */
    val url: String? = null,
)
