/*
 * Holds a market selection's id, its optional match id and its live flag.
 */
package app.mission.mapping

data class MissionMarketSelection(
    val id: Long,
    val matchId: Long?,
    val isLive: Boolean
)
