package match.header

/** Which of the app's own match widgets are available. */
data class InHouseWidgetInfo(
    val lineUpWidgetAvailable: Boolean,
)
