package y5

/**
 * One opened screen as AnalyticsTracker compares it: equal name and params mean the same event.
 */
data class ScreenEvent(
    val screenName: String,
    val screenParams: Map<String, Any?>?
)
