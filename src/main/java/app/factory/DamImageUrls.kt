/*
 * Binds one stored base URL to ImageUrlBuilder, so callers pass only an id, plus a scale for
 * competitions.
 */
package app.factory

class DamImageUrls constructor(private val baseUrlDam: String) {

    fun competitionImageUrl(competitionId: Long, scale: Double): String =
        ImageUrlBuilder.competitionImageUrl(baseUrlDam, competitionId, scale)

    fun contestantImageUrl(contestantId: Long): String {
        return ImageUrlBuilder.contestantImageUrl(baseUrlDam, contestantId)
    }
}
