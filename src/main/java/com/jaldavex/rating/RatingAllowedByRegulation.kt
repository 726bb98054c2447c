package com.jaldavex.rating

import regulation6.TelroTra

class RatingAllowedByRegulation(
    private val telroTra: TelroTra
) {
    fun isRatingAllowed(): Boolean {
        // No else branch, so a new TelroTra value will not compile until it is decided here.
        return when (telroTra) {
            TelroTra.FR -> true
            TelroTra.PT -> true
            TelroTra.COM -> false
            TelroTra.PL -> false
            TelroTra.CI -> false
        }
    }
}
