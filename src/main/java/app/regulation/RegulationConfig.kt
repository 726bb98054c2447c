/*
 * Maps a TelroTra value to a fixed set of regulation settings, picked once in the constructor and
 * read back through plain getters. Each when is an expression without else, so it must name every
 * TelroTra case to compile.
 */
package app.regulation

import regulation6.TelroTra

class RegulationConfig(telroTra: TelroTra) {
    /**
     * Format string with one %s slot, filled into the af_sub5 query parameter. CI and COM have an
     * empty string, so no link can be built for them.
     */
    private val url: String = when (telroTra) {
        TelroTra.FR -> "https://go.onelink.me/ONELINK_TEMPLATE_ID_FR/ONELINK_LINK_ID_FR?af_sub5=%s"
        TelroTra.PT -> "https://go.onelink.me/ONELINK_TEMPLATE_ID_PT/ONELINK_LINK_ID_PT?af_sub5=%s"
        TelroTra.PL -> "https://go.onelink.me/ONELINK_TEMPLATE_ID_PL/ONELINK_LINK_ID_PL?af_sub5=%s"
        TelroTra.CI -> ""
        TelroTra.COM -> ""
    }
    private val consentRequired: Boolean = when (telroTra) {
        TelroTra.FR -> true
        TelroTra.PT -> true
        TelroTra.PL -> true
        TelroTra.CI -> false
        TelroTra.COM -> false
    }
    /**
     * FR, PT and PL wait 10 days; CI and COM have zero, matching the markets where consent isn't
     * required.
     */
    private val cooldownDays: Int = when (telroTra) {
        TelroTra.FR -> 10
        TelroTra.PT -> 10
        TelroTra.PL -> 10
        TelroTra.CI -> 0
        TelroTra.COM -> 0
    }
    /**
     * Only FR is strict; every other market is false.
     */
    private val strictMode: Boolean = when (telroTra) {
        TelroTra.FR -> true
        TelroTra.PT -> false
        TelroTra.PL -> false
        TelroTra.CI -> false
        TelroTra.COM -> false
    }

    fun isStrictMode(): Boolean {
        return strictMode
    }

    fun isConsentRequired(): Boolean {
        return consentRequired
    }

    fun getCooldownDays(): Int {
        return cooldownDays
    }

    fun getUrl(): String {
        return url
    }
}
