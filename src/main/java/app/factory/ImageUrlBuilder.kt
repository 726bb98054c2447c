/*
 * Appends image paths directly to baseUrl, which therefore needs a trailing slash.
 */
package app.factory

internal object ImageUrlBuilder {

    fun competitionImageUrl(baseUrl: String, competitionId: Long, scale: Double): String =
        "${baseUrl}offering/images/competitions/${competitionId}.png?size=${(96 * scale).toInt()}x96"

    fun contestantImageUrl(baseUrl: String, contestantId: Long): String =
        "${baseUrl}offering/images/contestants/${contestantId}.png?size=96x96"
}
