/*
 * Builds PNG image URLs by appending a fixed path and an id to baseUrlDam, which is used as given
 * with no separator added.
 */
package app.offering.market

class ImageUrls(
    private val baseUrlDam: String,
) {
    fun backgroundImageUrl(competitionId: Long): String = "${baseUrlDam}offering/images/top-players/competition/backgrounds/$competitionId.png"

    fun jerseyImageUrl(jerseyId: Int): String = "${baseUrlDam}offering/images/top-players/contestant/jerseys/$jerseyId.png"

    fun gradientImageUrl(competitionId: Long): String = "${baseUrlDam}offering/images/top-players/competition/gradients/$competitionId.png"
}
