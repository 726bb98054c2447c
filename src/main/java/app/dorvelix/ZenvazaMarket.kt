/*
 * Groups a match's market identifiers with its selections, each flagged as home or not.
 */
package app.dorvelix

data class ZenvazaMarket(
    val id: Long,
    val matchId: Long,
    val sportId: String,
    val competitionId: Long,
    val selections: List<ZenvazaSelection>
)
