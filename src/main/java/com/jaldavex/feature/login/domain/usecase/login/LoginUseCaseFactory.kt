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
 * Dependencies are stored without being resolved. None of them is fetched when the factory is
 * built, only when get() runs.
 */
class LoginUseCaseFactory(
    private val countryCodeManager: n90.a_2<CountryCodeHolder>,
    private val currencyManager: n90.a_2<CurrencyManager>,
    private val featureFlipManager: n90.a_2<FeatureFlipManager>,
    private val languageCodeManager: n90.a_2<LanguageCodeHolder>,
    private val siteCodeManager: n90.a_2<SiteCodeHolder>,
    private val userManager: n90.a_2<SessionManager>,
    private val decodeAccessTokenUseCase: n90.a_2<JwtDecoder>,
    private val fetchPersonalInformationUseCase: n90.a_2<ObservableFetcher>,
    private val getCountryCodeFromJWTUseCase: n90.a_2<RcyClaimReader>,
    private val getCurrencyCodeFromJWTUseCase: n90.a_2<CurClaimReader>,
    private val getLoginValidatedInfoUseCase: n90.a_2<GetLoginDataUseCase>,
    private val getLanguageCodeFromJWTUseCase: n90.a_2<LngClaimReader>,
    private val getSiteCodeFromJWTUseCase: n90.a_2<SitClaimReader>
) : n80.c_2<CompleteLoginUseCase> {

    companion object {
        @JvmStatic
        fun create(
            countryCodeManager: n90.a_2<CountryCodeHolder>,
            currencyManager: n90.a_2<CurrencyManager>,
            featureFlipManager: n90.a_2<FeatureFlipManager>,
            languageCodeManager: n90.a_2<LanguageCodeHolder>,
            siteCodeManager: n90.a_2<SiteCodeHolder>,
            userManager: n90.a_2<SessionManager>,
            decodeAccessTokenUseCase: n90.a_2<JwtDecoder>,
            fetchPersonalInformationUseCase: n90.a_2<ObservableFetcher>,
            getCountryCodeFromJWTUseCase: n90.a_2<RcyClaimReader>,
            getCurrencyCodeFromJWTUseCase: n90.a_2<CurClaimReader>,
            getLoginValidatedInfoUseCase: n90.a_2<GetLoginDataUseCase>,
            getLanguageCodeFromJWTUseCase: n90.a_2<LngClaimReader>,
            getSiteCodeFromJWTUseCase: n90.a_2<SitClaimReader>
        ): LoginUseCaseFactory {
            // Only forwards the arguments, with no checks. Resolution is still deferred to get().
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
         * Takes dependencies that are already resolved, so a CompleteLoginUseCase can be built
         * directly without going through the factory.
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
            // Arguments are passed by position and must stay in the order of the
            // CompleteLoginUseCase constructor.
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
     * Every call resolves all thirteen dependencies again and builds a new CompleteLoginUseCase.
     * Whether those dependencies are shared between calls depends on what each get() returns.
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
