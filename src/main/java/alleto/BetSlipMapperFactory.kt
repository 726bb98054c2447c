/*
 * Dagger factory that builds a new BetSlipMapper on each get(), reading the language holder from
 * its provider at that moment.
 */
package alleto

import dagger.internal.Factory
import locale.LanguageCodeHolder
import provider.Provider

internal class BetSlipMapperFactory(
    private val languageCodeManager: Provider<LanguageCodeHolder>,
) : Factory<BetSlipMapper> {

    override fun get() = createMapper(languageCodeManager.get())

    companion object {
        // JvmStatic lets Java call create directly on the class.
        @JvmStatic
        fun create(languageCodeManager: Provider<LanguageCodeHolder>) =
            BetSlipMapperFactory(languageCodeManager)

        fun createMapper(languageCodeManager: LanguageCodeHolder) =
            BetSlipMapper(languageCodeManager)
    }
}
