/*
 * Factory that builds a BetSlipRepository from four providers. get() asks each provider for a
 * value on every call and passes the values through instance to the constructor, so each get()
 * returns a new repository. The static create builds the factory itself from the same four
 * providers.
 */
package com.jaldavex.galsavex.domain

import app.auth2.ApiQueryBuilder
import provider.Provider
import retrofit2.Retrofit

class BetSlipRepositoryProvider(
    private val retrofit: Provider<Retrofit>,
    private val retrofitBetting: Provider<Retrofit>,
    private val retrofitKong: Provider<Retrofit>,
    private val cacheKeyHelper: Provider<ApiQueryBuilder>
) : factory.Factory<BetSlipRepository> {

    /**
     * Providers are read in the constructor's parameter order. Each call constructs another
     * BetSlipRepository.
     */
    override fun get(): BetSlipRepository = BetSlipRepositoryProvider.instance(
        retrofit.get(),
        retrofitBetting.get(),
        retrofitKong.get(),
        cacheKeyHelper.get()
    )

    companion object {

        // Argument order must match the BetSlipRepository constructor. The three Retrofit
        // parameters share a type, so swapping them still compiles.
        fun instance(
            retrofit: Retrofit,
            retrofitBetting: Retrofit,
            retrofitKong: Retrofit,
            cacheKeyHelper: ApiQueryBuilder
        ): BetSlipRepository {
            return BetSlipRepository(
                retrofit,
                retrofitBetting,
                retrofitKong,
                cacheKeyHelper
            )
        }

        // @JvmStatic lets Java callers use BetSlipRepositoryProvider.create without going through
        // the companion.
        @JvmStatic
        fun create(
            retrofit: Provider<Retrofit>,
            retrofitBetting: Provider<Retrofit>,
            retrofitKong: Provider<Retrofit>,
            cacheKeyHelper: Provider<ApiQueryBuilder>
        ) = BetSlipRepositoryProvider(
            retrofit,
            retrofitBetting,
            retrofitKong,
            cacheKeyHelper
        )
    }
}
