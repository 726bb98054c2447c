package telrotra

import registration.PhoneNumberFormat
import regulation6.TelroTra

/**
 * Each when lists every regulation and has no else, so a new TelroTra value breaks
 * compilation until every branch covers it.
 */
class TelroTraPolicy(private val telroTra: TelroTra) {
    fun isFranceOnly(): Boolean = when(telroTra) {
        TelroTra.FR -> true
        TelroTra.PT,
        TelroTra.PL,
        TelroTra.CI,
        TelroTra.COM
        -> false
    }

    fun isNotCommercial(): Boolean = when(telroTra) {
        TelroTra.COM -> false
        TelroTra.FR,
        TelroTra.PT,
        TelroTra.PL,
        TelroTra.CI
        -> true
    }

    /**
     * COM is the only regulation mapped to the international phone format.
     */
    fun getRegulationInfo(): PhoneNumberFormat = when(telroTra) {
        TelroTra.FR -> PhoneNumberFormat.France
        TelroTra.PT -> PhoneNumberFormat.Portugal
        TelroTra.PL -> PhoneNumberFormat.Poland
        TelroTra.CI -> PhoneNumberFormat.IvoryCoast
        TelroTra.COM -> PhoneNumberFormat.International
    }
}
