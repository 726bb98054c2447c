package com.jaldavex.iban.usecase

import com.jaldavex.sdk.build.NotSupportedTelroTra
import regulation6.TelroTra

class GetIbanDefaultCountryCodeUseCase(
    private val telroTra: TelroTra,
) {
    /**
     * This country code is used when the IBAN gives none. CI and COM throw
     * NotSupportedTelroTra.
     */
    fun getCountryCode(): String =
        when (telroTra) {
            TelroTra.PT -> "PT"
            TelroTra.PL -> "PL"
            TelroTra.FR -> "FR"
            TelroTra.CI, TelroTra.COM -> {
                throw NotSupportedTelroTra(telroTra)
            }
        }
}
