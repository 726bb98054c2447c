/*
 * Dagger factory for BetBuilderLegacyRepository: create stores the mapper, Retrofit and
 * query-builder providers, and get resolves all three on each call and passes them to newInstance.
 * Because the repository builds its Retrofit service in its constructor, each get also creates a
 * new BetBuilderService proxy.
 */
package com.jaldavex.pelladex.data.api.legacy

import app.auth2.ApiQueryBuilder
import pelladex.mapper.BetBuilderEventMapper
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class BetBuilderLegacyRepositoryFactory(
    private val converter: Provider<BetBuilderEventMapper>,
    private val retrofitCdn: Provider<Retrofit>,
    private val cacheKeyHelper: Provider<ApiQueryBuilder>,
) : Factory<BetBuilderLegacyRepository> {
    override fun get() = newInstance(
        converter.get(),
        retrofitCdn.get(),
        cacheKeyHelper.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            converter: Provider<BetBuilderEventMapper>,
            retrofitCdn: Provider<Retrofit>,
            cacheKeyHelper: Provider<ApiQueryBuilder>,
        ): BetBuilderLegacyRepositoryFactory = BetBuilderLegacyRepositoryFactory(
            converter,
            retrofitCdn,
            cacheKeyHelper,
        )

        // newInstance is the single place the constructor is called, so the argument order here
        // must follow the constructor's.
        fun newInstance(
            converter: BetBuilderEventMapper,
            retrofitCdn: Retrofit,
            cacheKeyHelper: ApiQueryBuilder,
        ): BetBuilderLegacyRepository = BetBuilderLegacyRepository(
            converter,
            retrofitCdn,
            cacheKeyHelper,
        )
    }
}
