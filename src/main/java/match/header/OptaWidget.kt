package match.header

/** The ids the Opta match widget is opened with. */
data class OptaWidget(
    val fixtureId: String,
    val competitionId: String,
    val tournamentId: String,
)
