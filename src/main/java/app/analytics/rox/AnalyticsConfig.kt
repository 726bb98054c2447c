package app.analytics.rox

/**
 * Listener given to RoxTracker.start: told when a Rox session starts, before its session_start
 * event is queued.
 */
interface AnalyticsConfig {
    fun onSessionStart()
}
