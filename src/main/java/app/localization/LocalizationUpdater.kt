package app.localization

import app.regulation10.RegulationLanguages
import dev.b3nedikt.restring.d_2
import dev.b3nedikt.restring.f_2
import java.util.Locale

class LocalizationUpdater(private val regulationBehavior: RegulationLanguages) {

    /**
     * Clears plain and quantity strings for each regulation language plus the device language.
     */
    fun resetTranslations() {
        regulationBehavior
            .getLanguages()
            .toMutableList()
            .plus(Locale.getDefault().language)
            .distinct()
            .forEach { language ->
                setStrings(Locale(language), mapOf())
                setQuantityStrings(Locale(language), mapOf())
            }

        val stringRepository = f_2.a(d_2.d())
        stringRepository.c().clear()
        stringRepository.d().clear()
    }

    fun setStrings(locale: Locale, strings: Map<String, Any>) = d_2.g(locale, strings)
    fun setQuantityStrings(locale: Locale, quantityStrings: Map<String, Any>) = d_2.f(locale, quantityStrings)
}
