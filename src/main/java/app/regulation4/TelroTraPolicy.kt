/*
 * Fixes at construction whether a TelroTra is allowed: only PT, FR and PL are.
 */
package app.regulation4

import regulation6.TelroTra

class TelroTraPolicy(telroTra: TelroTra) {

    private val allowed = when(telroTra) {
        TelroTra.PT,
        TelroTra.FR,
        TelroTra.PL -> true
        TelroTra.COM,
        TelroTra.CI -> false
    }

    fun isAllowed(): Boolean {
        return allowed
    }
}
