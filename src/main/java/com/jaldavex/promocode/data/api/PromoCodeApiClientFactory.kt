/*
 * Builds PromoCodeApiClient instances from injected providers. get reads one value from each
 * provider at call time and passes them to createApiClient, which forwards them unchanged to the
 * client constructor. create is the JvmStatic entry point for making the factory itself, so Java
 * code can call it without going through the companion.
 */
package com.jaldavex.promocode.data.api

import prinotor.mapping.PromoCheckResponseMapper
import prinotor.mapping.PromoRedeemResponseMapper
import resources.Factory
import inject.Provider
import retrofit2.Retrofit

class PromoCodeApiClientFactory constructor(
    private val retrofitProvider: Provider<Retrofit>,
    private val checkMapperProvider: Provider<PromoCheckResponseMapper>,
    private val redeemMapperProvider: Provider<PromoRedeemResponseMapper>
) : Factory<PromoCodeApiClient> {

    /**
     * Providers are read on every get call. Whether clients share a Retrofit instance and mappers
     * therefore depends on how those providers are scoped.
     */
    override fun get(): PromoCodeApiClient {
        return createApiClient(
            retrofitProvider.get(),
            checkMapperProvider.get(),
            redeemMapperProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            retrofitProvider: Provider<Retrofit>,
            checkMapperProvider: Provider<PromoCheckResponseMapper>,
            redeemMapperProvider: Provider<PromoRedeemResponseMapper>
        ): PromoCodeApiClientFactory {
            return PromoCodeApiClientFactory(retrofitProvider, checkMapperProvider, redeemMapperProvider)
        }

        /**
         * Builds a client straight from ready instances with no providers involved, and get relies
         * on it as well.
         */
        fun createApiClient(
            retrofit: Retrofit,
            checkMapper: PromoCheckResponseMapper,
            redeemMapper: PromoRedeemResponseMapper
        ): PromoCodeApiClient {
            return PromoCodeApiClient(
                retrofit,
                checkMapper,
                redeemMapper
            )
        }
    }
}
