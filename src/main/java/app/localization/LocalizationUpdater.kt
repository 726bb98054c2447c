/*
 * Clears runtime translations loaded into Restring for the regulation's languages plus the
 * device's default language.
 */
package app.localization

import app.regulation10.RegulationLanguages
import dev.b3nedikt.restring.Restring
import java.util.Locale

class LocalizationUpdater(private val regulationBehavior: RegulationLanguages) {

    fun resetTranslations() {
        // Appending the default language and then calling distinct() stops a language from being
        // reset twice. For example, [en, fr] with default fr gives [en, fr].
        regulationBehavior
            .languages
            .toMutableList()
            .plus(Locale.getDefault().language)
            .distinct()
            .forEach { language ->
                setStrings(Locale(language), mapOf())
                setQuantityStrings(Locale(language), mapOf())
            }

        val stringRepository = Restring.stringRepository
        stringRepository.strings.clear()
        stringRepository.quantityStrings.clear()
    }

    fun setStrings(locale: Locale, strings: Map<String, Any>) = Restring.setStrings(locale, strings)
    fun setQuantityStrings(locale: Locale, quantityStrings: Map<String, Any>) = Restring.setQuantityStrings(locale, quantityStrings)
}
