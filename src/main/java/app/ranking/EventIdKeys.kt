/*
 * Picks the parameter name under which a widget sends its event id.
 */
package app.ranking

fun RankingMode.getEventIdKey(): String = when (this) {
    RankingMode.Match -> "matchId"
    RankingMode.Stage -> "stageId"
}
