package app.myteam.domain

/**
 * Data class equality compares selections element by element, in list order.
 */
data class MyTeamMarket(
    val id: Long,
    val name: String,
    val shortName: String,
    val selections: List<MoreMarketsSelection>,
)
