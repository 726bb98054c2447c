package com.jaldavex.iban.usecase

import com.jaldavex.sdk.build.NotSupportedTelroTra
import regulation6.TelroTra

/**
 * Gives an example IBAN for the country of the current regulation.
 */
class SampleIbanUseCase(
    private val telroTra: TelroTra,
) {
    fun getSampleIban(): String =
        when (telroTra) {
            TelroTra.PT -> "PT50000201231234567890154"
            TelroTra.PL -> "PL27114020040000300201355387"
            TelroTra.FR -> "FR1420041010050500013M02606"
            // CI and COM have no sample IBAN, so callers get NotSupportedTelroTra.
            TelroTra.CI, TelroTra.COM -> throw NotSupportedTelroTra(telroTra)
        }
}
