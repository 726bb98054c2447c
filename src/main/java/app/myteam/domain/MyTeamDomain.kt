/*
 * Bundles one MyTeamEvent with lists of MyTeamPlayer and MyTeamMarket values.
 */
package app.myteam.domain

data class MyTeamDomain(
    val event: MyTeamEvent,
    val players: List<MyTeamPlayer>,
    val markets: List<MyTeamMarket>,
)
