/*
 * Factory that builds a ServerStateMapper from providers of the language holder and the
 * back-office constants.
 */
package serverstate.display

import locale.LanguageCodeHolder
import dagger.internal.Factory
import javax.inject.Provider
import regulation6.BackOfficeConstants

class ServerStateMapperProvider(
    private val languageCodeManager: Provider<LanguageCodeHolder>,
    private val backOfficeConstants: Provider<BackOfficeConstants>
): Factory<ServerStateMapper> {
    companion object {
        /**
         * Only stores the providers; nothing is resolved until get is called.
         */
        @JvmStatic
        fun create(
            languageCodeManager: Provider<LanguageCodeHolder>,
            backOfficeConstants: Provider<BackOfficeConstants>
        ): ServerStateMapperProvider {
            return ServerStateMapperProvider(languageCodeManager, backOfficeConstants)
        }
        /**
         * Builds a mapper from dependencies that are already resolved; get delegates here.
         */
        fun newMapper(
            languageCodeManager: LanguageCodeHolder,
            backOfficeConstants: BackOfficeConstants
        ): ServerStateMapper {
            return ServerStateMapper(languageCodeManager, backOfficeConstants)
        }
    }

    /**
     * Resolves both providers on every call and returns a new mapper each time, so nothing is
     * cached.
     */
    override fun get(): ServerStateMapper {
        return newMapper(languageCodeManager.get(), backOfficeConstants.get())
    }
}
