/*
 * Turns the promo-code endpoints into mapped results. Each method issues its call and converts the
 * raw Response with its own mapper inside the Single chain. Mapping happens only after
 * subscription, once the response arrives.
 */
package com.jaldavex.promocode.data.api

import prinotor.mapping.PromoCheckResponseMapper
import prinotor.mapping.PromoRedeemResponseMapper
import retrofit2.Retrofit

class PromoCodeApiClient(
    retrofit: Retrofit,
    private val checkMapper: PromoCheckResponseMapper,
    private val redeemMapper: PromoRedeemResponseMapper
) {
    /**
     * Built once per client from the given Retrofit instance and shared by both calls.
     */
    private val promoCodeService: PromoCodeApi = retrofit.create(PromoCodeApi::class.java)

    fun checkPromoCode(code: String) = promoCodeService.checkEligibility(code).map {
        checkMapper.map(it)
    }

    fun redeemPromoCode(code: String) = promoCodeService.redeem(code)
        .map { redeemMapper.map(it) }
}
