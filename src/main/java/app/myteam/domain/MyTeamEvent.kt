/*
 * Immutable value holding an event's id, name, sport id and competition id.
 */
package app.myteam.domain

data class MyTeamEvent(
    val id: Long,
    val name: String,
    val sportId: String,
    val competitionId: Long,
)
