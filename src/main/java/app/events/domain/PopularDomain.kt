package app.events.domain

/**
 * myTeamId is nullable; the list fields declare no element type.
 */
data class PopularDomain(
    val events: List<*>,
    val velvaRo: List<*>,
    val peltaRix: List<*>,
    val topPlayers: List<*>,
    val myTeamId: Long?,
)
