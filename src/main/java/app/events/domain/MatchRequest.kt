/*
 * Identifies a match by its event id, with an optional category id.
 */
package app.events.domain

data class MatchRequest(
    val eventId: Long,
    val categoryId: String?,
)
