package app.events.domain

/**
 * The sport of an event: its id ("0" when unknown) and its name.
 */
data class EventSport(
    val id: String,
    val name: String,
)
