/*
 * Holds one match-page action with the match's live flag and its sport, competition and event ids.
 */
package analytics5

data class MatchPageActionEvent(
    val action: MatchSection,
    val isLive: Boolean,
    val sportId: String,
    val competitionId: Long,
    val eventId: Long
)
