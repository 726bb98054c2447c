/*
 * Completes a login from stored login data. It decodes the access token and copies the token's
 * country, currency, language and site claims into the matching managers. It then fetches personal
 * details and builds the User that becomes the session. Missing login data or an undecodable token
 * ends the call with an Err result.
 */
package com.jaldavex.feature.login.domain.usecase.login

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.user.UserManager
import com.jaldavex.user.domain.user.User
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import io.reactivex.Single
import app.auth2.JwtDecoder as DecodeAccessTokenUseCase
import app.auth2.RcyClaimReader as GetCountryCodeFromJWTUseCase
import app.auth2.CurClaimReader as GetCurrencyCodeFromJWTUseCase
import app.auth2.LngClaimReader as GetLanguageCodeFromJWTUseCase
import app.auth2.SitClaimReader as GetSiteCodeFromJWTUseCase
import locale.CountryCodeManager
import locale.LanguageCodeManager
import locale.SiteCodeManager
import regulation3.ObservableFetcher as FetchPersonalInformationUseCase
import session.RegisterCode
import session.UserSession

class CompleteLoginUseCase(
    private val countryCodeManager: CountryCodeManager,
    private val currencyManager: CurrencyManager,
    private val featureFlipManager: FeatureFlipManager,
    private val languageCodeManager: LanguageCodeManager,
    private val siteCodeManager: SiteCodeManager,
    private val userManager: UserManager,

    private val decodeAccessTokenUseCase: DecodeAccessTokenUseCase,
    private val fetchPersonalInformationUseCase: FetchPersonalInformationUseCase,
    private val getCountryCodeFromJWTUseCase: GetCountryCodeFromJWTUseCase,
    private val getCurrencyCodeFromJWTUseCase: GetCurrencyCodeFromJWTUseCase,
    private val getLoginValidatedInfoUseCase: GetLoginDataUseCase,
    private val getLanguageCodeFromJWTUseCase: GetLanguageCodeFromJWTUseCase,
    private val getSiteCodeFromJWTUseCase: GetSiteCodeFromJWTUseCase
) {
    /**
     * Early failures come back as Err inside a successful Single. A failing fetch reaches the
     * subscriber as a Single error, because map only sees success.
     */
    fun execute(): Single<Result<User, Exception>> {
        val loginValidatedInfo = getLoginValidatedInfoUseCase.getLoginData()
        if (loginValidatedInfo == null) {
            return Single.just(
                Err(IllegalStateException("Login validated info must not be null"))
            )
        }

        // Runs before decoding, so it has already run when a bad token ends the call.
        featureFlipManager.stopUpdates()

        val decoded = decodeAccessTokenUseCase.decode(loginValidatedInfo.authenticationTokens.accessToken)
            ?: return Single.just(
                Err(IllegalStateException("Error on access token decoding"))
            )

        // All four claims come from the same decoded token.
        val countryCode = getCountryCodeFromJWTUseCase.readClaim(decoded)
        val currencyCode = getCurrencyCodeFromJWTUseCase.readClaim(decoded)
        val languageCode = getLanguageCodeFromJWTUseCase.readClaim(decoded)
        val siteCode = getSiteCodeFromJWTUseCase.readClaim(decoded)

        // These run when execute() is called, not on subscription, and they stay set if the fetch
        // later fails.
        countryCodeManager.setManualCode(countryCode)
        currencyManager.setCurrencyCode(currencyCode)
        languageCodeManager.setManualLanguage(languageCode)
        siteCodeManager.setManualSite(siteCode)

        // The id and the restricted flag come from the login data, and the username, email and
        // first name come from the fetched details. The currency comes from the token, and the
        // register code is always OK.
        return fetchPersonalInformationUseCase
            .observe()
            .map { personal ->
                val user = User(
                    loginValidatedInfo.userId,
                    ProtectedPropertyJson(personal.username),
                    ProtectedPropertyJson(personal.email),
                    personal.firstName,
                    currencyCode,
                    loginValidatedInfo.isRestrictedAccess,
                    RegisterCode.OK
                )
                // The session changes only on a successful fetch, just before the user is emitted.
                userManager.setSession(UserSession(user))
                Ok(user)
            }
    }
}
