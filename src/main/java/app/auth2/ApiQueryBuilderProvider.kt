/*
 * Supplies ApiQueryBuilder instances to the injection framework. get() resolves each of the four
 * providers at call time and passes the values to createConfig, which calls the ApiQueryBuilder
 * constructor, so each get() builds a new builder from whatever the providers return at that
 * moment. create is the static factory used by wiring code.
 */
package app.auth2

import inject.Provider as InjectProvider
import locale.CountryCodeHolder
import locale.LanguageCodeHolder
import locale.SiteCodeHolder
import provider.Provider

class ApiQueryBuilderProvider(
    private val backOfficeApplicationId: Provider<Int>,
    private val siteCodeManager: Provider<SiteCodeHolder>,
    private val languageCodeManager: Provider<LanguageCodeHolder>,
    private val countryCodeManager: Provider<CountryCodeHolder>,
) : InjectProvider<ApiQueryBuilder> {

    override fun get(): ApiQueryBuilder {
        return createConfig(
            applicationId = backOfficeApplicationId.get(),
            siteCodeManager = siteCodeManager.get(),
            languageCodeManager = languageCodeManager.get(),
            countryCodeManager = countryCodeManager.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            backOfficeApplicationId: Provider<Int>,
            siteCodeManager: Provider<SiteCodeHolder>,
            languageCodeManager: Provider<LanguageCodeHolder>,
            countryCodeManager: Provider<CountryCodeHolder>,
        ): ApiQueryBuilderProvider {
            // Stores the providers unresolved; nothing is fetched from them until get() runs.
            return ApiQueryBuilderProvider(
                backOfficeApplicationId,
                siteCodeManager,
                languageCodeManager,
                countryCodeManager
            )
        }

        /**
         * Builds the query builder directly from values that are already resolved, without going
         * through any provider.
         */
        fun createConfig(
            applicationId: Int,
            siteCodeManager: SiteCodeHolder,
            languageCodeManager: LanguageCodeHolder,
            countryCodeManager: CountryCodeHolder,
        ): ApiQueryBuilder {
            return ApiQueryBuilder(
                applicationId = applicationId,
                siteCodeManager = siteCodeManager,
                languageCodeManager = languageCodeManager,
                countryCodeManager = countryCodeManager
            )
        }
    }
}
