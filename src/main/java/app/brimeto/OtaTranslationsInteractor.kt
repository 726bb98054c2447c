/*
 * Returns the result of the OtaTranslationsRepository's observe, unchanged, on each call.
 */
package app.brimeto

import brimeto.OtaTranslationsRepository

class OtaTranslationsInteractor(
    private val otaTranslationsRepository: OtaTranslationsRepository,
) {

    fun fetchOtaTranslations() = otaTranslationsRepository.observe()
}
