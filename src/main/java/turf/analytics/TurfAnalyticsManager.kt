package turf.analytics

/**
 * Tracks the sports list's horse-racing entry: opening the installed app, or going to download it.
 */
interface TurfAnalyticsManager {
    fun trackOpenTurfApp()

    fun trackDownloadTurfApp()
}
