/*
 * Builds a PNG logo URL from damUrl and the lowercased telroTra code.
 */
package app.eventcard

import regulation6.TelroTra

class MatchOfTheDayLogoUrl(
    private val damUrl: String,
    private val telroTra: TelroTra
) {
    fun getLogoUrl(): String {
        val regulation = telroTra.code.lowercase()
        // damUrl is joined with no separator, so it needs a trailing slash; code "ABC" gives
        // damUrl + ".../logo/abc.png".
        return "${damUrl}offering/images/match-of-the-day/logo/${regulation}.png"
    }
}
