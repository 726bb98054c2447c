package com.jaldavex.network.api.jwt

import com.jaldavex.sdk.helpers.CurrencyManager
import errorreporting.ExceptionReporter
import locale.CountryCodeHolder
import locale.LanguageCodeHolder
import locale.SiteCodeHolder
import n80.c_2
import n90.a_2
import regulation6.ApiConstants
import retrofit2.Retrofit

/**
 * Builds a JwtRepository from seven dependency holders; the class keeps no repository instance of
 * its own.
 */
class JwtApiProvider(
    private val retrofit: a_2<Retrofit>,
    private val apiConstants: a_2<ApiConstants>,
    private val exceptionLogger: a_2<ExceptionReporter>,
    private val siteCodeManager: a_2<SiteCodeHolder>,
    private val languageCodeManager: a_2<LanguageCodeHolder>,
    private val countryCodeManager: a_2<CountryCodeHolder>,
    private val currencyManager: a_2<CurrencyManager>
) : c_2<JwtRepository> {

    /**
     * Every call reads all seven holders again and returns a fresh JwtRepository, so two calls
     * never share one.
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

        // JvmStatic lets Java callers invoke create directly on the class.
        @JvmStatic
        fun create(
            retrofit: a_2<Retrofit>,
            apiConstants: a_2<ApiConstants>,
            exceptionLogger: a_2<ExceptionReporter>,
            siteCodeManager: a_2<SiteCodeHolder>,
            languageCodeManager: a_2<LanguageCodeHolder>,
            countryCodeManager: a_2<CountryCodeHolder>,
            currencyManager: a_2<CurrencyManager>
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

        fun newClient(
            retrofit: Retrofit,
            apiConstants: ApiConstants,
            exceptionLogger: ExceptionReporter,
            siteCodeManager: SiteCodeHolder,
            languageCodeManager: LanguageCodeHolder,
            countryCodeManager: CountryCodeHolder,
            currencyManager: CurrencyManager
        ): JwtRepository {
            // Arguments are passed by position, so their order must match the JwtRepository
            // constructor.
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
