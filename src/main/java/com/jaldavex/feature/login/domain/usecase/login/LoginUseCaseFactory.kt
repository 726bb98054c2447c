/*
 * Builds CompleteLoginUseCase instances for a Dagger graph from thirteen providers of its
 * collaborators. create wraps the providers into a factory, get resolves every provider, and
 * createLoginUseCase passes the resolved objects to the CompleteLoginUseCase constructor in one
 * fixed order. The factory holds no state beyond the providers, so each get call builds a new use
 * case.
 */
package com.jaldavex.feature.login.domain.usecase.login

import app.auth2.CurClaimReader
import app.auth2.JwtDecoder
import app.auth2.LngClaimReader
import app.auth2.RcyClaimReader
import app.auth2.SitClaimReader
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.user.SessionManager
import locale.CountryCodeHolder
import locale.LanguageCodeHolder
import locale.SiteCodeHolder
import regulation3.ObservableFetcher

/**
 * Each dependency is held behind a javax.inject.Provider rather than as an instance, so nothing is
 * resolved until get runs. The parameter order here is repeated in create, createLoginUseCase and
 * get, so a new dependency must be added at the same position in all four.
 */
class LoginUseCaseFactory(
    private val countryCodeManager: javax.inject.Provider<CountryCodeHolder>,
    private val currencyManager: javax.inject.Provider<CurrencyManager>,
    private val featureFlipManager: javax.inject.Provider<FeatureFlipManager>,
    private val languageCodeManager: javax.inject.Provider<LanguageCodeHolder>,
    private val siteCodeManager: javax.inject.Provider<SiteCodeHolder>,
    private val userManager: javax.inject.Provider<SessionManager>,
    private val decodeAccessTokenUseCase: javax.inject.Provider<JwtDecoder>,
    private val fetchPersonalInformationUseCase: javax.inject.Provider<ObservableFetcher>,
    private val getCountryCodeFromJWTUseCase: javax.inject.Provider<RcyClaimReader>,
    private val getCurrencyCodeFromJWTUseCase: javax.inject.Provider<CurClaimReader>,
    private val getLoginValidatedInfoUseCase: javax.inject.Provider<GetLoginDataUseCase>,
    private val getLanguageCodeFromJWTUseCase: javax.inject.Provider<LngClaimReader>,
    private val getSiteCodeFromJWTUseCase: javax.inject.Provider<SitClaimReader>
) : dagger.internal.Factory<CompleteLoginUseCase> {

    companion object {
        /**
         * JvmStatic lets Java callers use LoginUseCaseFactory.create directly instead of going
         * through Companion. It only stores the providers and resolves none of them.
         */
        @JvmStatic
        fun create(
            countryCodeManager: javax.inject.Provider<CountryCodeHolder>,
            currencyManager: javax.inject.Provider<CurrencyManager>,
            featureFlipManager: javax.inject.Provider<FeatureFlipManager>,
            languageCodeManager: javax.inject.Provider<LanguageCodeHolder>,
            siteCodeManager: javax.inject.Provider<SiteCodeHolder>,
            userManager: javax.inject.Provider<SessionManager>,
            decodeAccessTokenUseCase: javax.inject.Provider<JwtDecoder>,
            fetchPersonalInformationUseCase: javax.inject.Provider<ObservableFetcher>,
            getCountryCodeFromJWTUseCase: javax.inject.Provider<RcyClaimReader>,
            getCurrencyCodeFromJWTUseCase: javax.inject.Provider<CurClaimReader>,
            getLoginValidatedInfoUseCase: javax.inject.Provider<GetLoginDataUseCase>,
            getLanguageCodeFromJWTUseCase: javax.inject.Provider<LngClaimReader>,
            getSiteCodeFromJWTUseCase: javax.inject.Provider<SitClaimReader>
        ): LoginUseCaseFactory {
            return LoginUseCaseFactory(
                countryCodeManager,
                currencyManager,
                featureFlipManager,
                languageCodeManager,
                siteCodeManager,
                userManager,
                decodeAccessTokenUseCase,
                fetchPersonalInformationUseCase,
                getCountryCodeFromJWTUseCase,
                getCurrencyCodeFromJWTUseCase,
                getLoginValidatedInfoUseCase,
                getLanguageCodeFromJWTUseCase,
                getSiteCodeFromJWTUseCase
            )
        }

        /**
         * Builds the use case from objects that are already resolved, so it can be called outside
         * Dagger with dependencies constructed by hand.
         */
        fun createLoginUseCase(
            countryCodeManager: CountryCodeHolder,
            currencyManager: CurrencyManager,
            featureFlipManager: FeatureFlipManager,
            languageCodeManager: LanguageCodeHolder,
            siteCodeManager: SiteCodeHolder,
            userManager: SessionManager,
            decodeAccessTokenUseCase: JwtDecoder,
            fetchPersonalInformationUseCase: ObservableFetcher,
            getCountryCodeFromJWTUseCase: RcyClaimReader,
            getCurrencyCodeFromJWTUseCase: CurClaimReader,
            getLoginValidatedInfoUseCase: GetLoginDataUseCase,
            getLanguageCodeFromJWTUseCase: LngClaimReader,
            getSiteCodeFromJWTUseCase: SitClaimReader
        ): CompleteLoginUseCase {
            // A new CompleteLoginUseCase is constructed on every call, and nothing is cached here
            // between calls.
            return CompleteLoginUseCase(
                countryCodeManager,
                currencyManager,
                featureFlipManager,
                languageCodeManager,
                siteCodeManager,
                userManager,
                decodeAccessTokenUseCase,
                fetchPersonalInformationUseCase,
                getCountryCodeFromJWTUseCase,
                getCurrencyCodeFromJWTUseCase,
                getLoginValidatedInfoUseCase,
                getLanguageCodeFromJWTUseCase,
                getSiteCodeFromJWTUseCase
            )
        }
    }

    /**
     * Calls get on all thirteen providers in declaration order, since Kotlin evaluates arguments
     * left to right, and only then builds the use case. Whether those calls return fresh or shared
     * objects depends on how each binding is scoped. An exception from any provider stops
     * construction.
     */
    override fun get(): CompleteLoginUseCase = createLoginUseCase(
        countryCodeManager.get(),
        currencyManager.get(),
        featureFlipManager.get(),
        languageCodeManager.get(),
        siteCodeManager.get(),
        userManager.get(),
        decodeAccessTokenUseCase.get(),
        fetchPersonalInformationUseCase.get(),
        getCountryCodeFromJWTUseCase.get(),
        getCurrencyCodeFromJWTUseCase.get(),
        getLoginValidatedInfoUseCase.get(),
        getLanguageCodeFromJWTUseCase.get(),
        getSiteCodeFromJWTUseCase.get()
    )
}
