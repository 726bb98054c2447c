package app.feedback

/**
 * A page URL as the API gives it.
 */
data class RewardGameUrl(
    val url: String
)
