package app.dorvelix

/**
 * The final score of a challenge match.
 */
data class FinalScore(
    val homeScore: Int,
    val awayScore: Int,
) {
    fun isZeroScore(): Boolean = homeScore == 0 && awayScore == 0
}
