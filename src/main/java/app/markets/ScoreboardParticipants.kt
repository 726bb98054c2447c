package app.markets

/**
 * The event's picture and its border, shown on the card when the event has them.
 */
data class ScoreboardParticipants(
    val imageUrl: String?,
    val borderUrl: String?,
)
