package tracking

/**
 * Analytics of the suggested bets offered to bet faster, and of the user's answer to them.
 */
interface BetFasterAnalytics {
    fun trackSuggestedBetsDisplayed(originalSelectionMarketName: String)

    fun trackSuggestedBetsClosed(originalSelectionMarketName: String)

    fun trackBetFasterAccepted(origin: Origin)

    fun trackBetFasterRefused(origin: Origin)

    /**
     * Where the suggestion was shown, as its display format is reported.
     */
    enum class Origin(val displayFormat: String) {
        SETTINGS("settings"),
    }
}
