package app.markets

/**
 * What a market shows of its event: the event (or competition) name and, when known, the home
 * and away contestants' names.
 */
data class EventInfo(
    val name: String? = null,
    val homeName: String? = null,
    val awayName: String? = null,
)
