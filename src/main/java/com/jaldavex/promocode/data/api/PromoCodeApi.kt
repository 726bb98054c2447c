/*
 * Declares the promo-code HTTP endpoints, one to check a code's eligibility and one to redeem it.
 * Each returns a Single that wraps the raw Response, so status and body both reach the mappers
 * used by PromoCodeApiClient.
 */
package com.jaldavex.promocode.data.api

import app.annotations.HttpGet
import app.annotations.HttpHeaders
import app.annotations.HttpPost
import app.annotations.PathParam
import com.jaldavex.promocode.data.api.dto.PromoCheckDto
import com.jaldavex.promocode.data.api.dto.PromoRedeemDto
import io.reactivex.Single
import retrofit2.Response

interface PromoCodeApi {

    @HttpHeaders("isPublic: true;")
    @HttpGet("/api/v2/pub/promo-codes/{code}/eligibility")
    fun checkEligibility(@PathParam("code") code: String)
            : Single<Response<PromoCheckDto>>

    /**
     * The code argument fills the {code} path segment, and no request body parameter is declared.
     */
    @HttpHeaders("isPublic: true;")
    @HttpPost("/api/v1/me/promo-codes/{code}/redeem")
    fun redeem(@PathParam("code") code: String)
            : Single<Response<PromoRedeemDto>>
}
