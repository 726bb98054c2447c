/*
 * Gives dependency injection a way to build a JwtRepository from seven injected dependencies: a
 * Retrofit instance, API constants, an exception reporter, site, language and country code
 * holders, and a currency manager. The instance factory `get()` and the static `newClient` share
 * one path. `get()` first resolves every Provider and then passes the resolved values to
 * `newClient`. `newClient` only forwards its arguments, in the same order, to the JwtRepository
 * constructor. The static `create` only wraps the seven providers. Nothing is resolved until
 * `get()` is called, so the providers can be handed over before their values exist.
 */
package com.jaldavex.network.api.jwt

import com.jaldavex.sdk.helpers.CurrencyManager
import errorreporting.ExceptionReporter
import locale.CountryCodeHolder
import locale.LanguageCodeHolder
import locale.SiteCodeHolder
import dagger.internal.Factory
import javax.inject.Provider
import regulation6.ApiConstants
import retrofit2.Retrofit

/**
 * Holds providers rather than values, so each dependency is resolved lazily inside `get()`.
 */
class JwtApiProvider(
    private val retrofit: Provider<Retrofit>,
    private val apiConstants: Provider<ApiConstants>,
    private val exceptionLogger: Provider<ExceptionReporter>,
    private val siteCodeManager: Provider<SiteCodeHolder>,
    private val languageCodeManager: Provider<LanguageCodeHolder>,
    private val countryCodeManager: Provider<CountryCodeHolder>,
    private val currencyManager: Provider<CurrencyManager>
) : Factory<JwtRepository> {

    /**
     * Each call resolves all seven providers again and constructs a new JwtRepository through
     * `newClient`. Whether the dependencies are shared between calls depends only on what each
     * Provider returns.
     */
    public override fun get(): JwtRepository = newClient(
        retrofit.get(),
        apiConstants.get(),
        exceptionLogger.get(),
        siteCodeManager.get(),
        languageCodeManager.get(),
        countryCodeManager.get(),
        currencyManager.get()
    )

    companion object {

        // Only stores the providers. Building this factory triggers no resolution and no network
        // setup.
        @JvmStatic
        fun create(
            retrofit: Provider<Retrofit>,
            apiConstants: Provider<ApiConstants>,
            exceptionLogger: Provider<ExceptionReporter>,
            siteCodeManager: Provider<SiteCodeHolder>,
            languageCodeManager: Provider<LanguageCodeHolder>,
            countryCodeManager: Provider<CountryCodeHolder>,
            currencyManager: Provider<CurrencyManager>
        ): JwtApiProvider {
            return JwtApiProvider(
                retrofit,
                apiConstants,
                exceptionLogger,
                siteCodeManager,
                languageCodeManager,
                countryCodeManager,
                currencyManager
            )
        }

        // Builds the repository straight from resolved values, so callers that already hold the
        // dependencies can skip the Provider layer. The argument order must match the
        // JwtRepository constructor.
        fun newClient(
            retrofit: Retrofit,
            apiConstants: ApiConstants,
            exceptionLogger: ExceptionReporter,
            siteCodeManager: SiteCodeHolder,
            languageCodeManager: LanguageCodeHolder,
            countryCodeManager: CountryCodeHolder,
            currencyManager: CurrencyManager
        ): JwtRepository {
            return JwtRepository(
                retrofit,
                apiConstants,
                exceptionLogger,
                siteCodeManager,
                languageCodeManager,
                countryCodeManager,
                currencyManager
            )
        }
    }

}
