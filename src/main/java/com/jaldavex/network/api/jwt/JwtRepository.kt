/*
 * Sends the current site and language, plus fixed channel and universe values, to the handshake
 * endpoint. It then copies the reply's currency, token, site, country and language into shared
 * holders. fetchJwt returns the Single, while fetchJwtResult blocks on it and wraps the outcome in
 * an ApiResult.
 */
package com.jaldavex.network.api.jwt

import com.jaldavex.sdk.helpers.CurrencyManager
import errorreporting.ExceptionReporter
import io.reactivex.Single
import locale.CountryCodeHolder
import locale.LanguageCodeHolder
import locale.SiteCodeHolder
import regulation6.ApiConstants
import app.result.ApiResult
import app.result.JwtTokenInterceptor
import retrofit2.HttpException
import retrofit2.Retrofit

class JwtRepository(
    private val retrofit:Retrofit,
    private val apiConstants: ApiConstants,
    private val exceptionLogger: ExceptionReporter,
    private val siteCodeManager: SiteCodeHolder,
    private val languageCodeManager: LanguageCodeHolder,
    private val countryCodeManager: CountryCodeHolder,
    private val currencyManager: CurrencyManager
) {
    private val jwtApi = retrofit.create(JwtApi::class.java)
    /**
     * A null reply changes nothing; otherwise every field, nulls included, is passed on to its
     * holder.
     */
    private fun saveJwt(dto: JwtDto?) {
        dto?.also {
        currencyManager.setCurrencyCode(it.currency)
        JwtTokenInterceptor.instance.setToken(it.token)
        siteCodeManager.setRemoteSite(it.siteCode)
        countryCodeManager.setRemoteCode(it.countryCode)
        languageCodeManager.setRemoteLanguage(it.languageCode) }
    }
    private fun buildRequestBody(): JwtRequestBodyDto {
        return JwtRequestBodyDto(
            channel = apiConstants.channel,
            universe = apiConstants.universe,
            languageCode = languageCodeManager.getLanguage(),
            siteCode = siteCodeManager.getSite())
    }

     /**
      * The body is built when fetchJwt is called, not on subscription, so it uses the site and
      * language current at that moment.
      */
     fun fetchJwt(): Single<JwtDto> {
        return jwtApi.handshake(buildRequestBody())
            .doOnSuccess {  jwtDto: JwtDto -> saveJwt(jwtDto) }
    }

fun fetchJwtResult(): ApiResult {
    return try {
        ApiResult.Success(fetchJwt().blockingGet()?.token )
    } catch (e: Exception) {
        // Only an HttpException carries a status code; any other failure reports null.
        val httpErrorCode = (e as? HttpException)?.code()
        exceptionLogger.log(e)
        ApiResult.Error(e, httpErrorCode)
    }
}
}
