package com.jaldavex.pelladex.data.api.legacy

import app.auth2.ApiQueryBuilder
import pelladex.mapper.PellaDexEventMapper
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Resolves its providers on every get, so each call builds a new repository with its own service
 * instance.
 */
class PellaDexLegacyRepositoryFactory(
    private val converter: Provider<PellaDexEventMapper>,
    private val retrofitCdn: Provider<Retrofit>,
    private val cacheKeyHelper: Provider<ApiQueryBuilder>,
) : Factory<PellaDexLegacyRepository> {
    override fun get() = newInstance(
        converter.get(),
        retrofitCdn.get(),
        cacheKeyHelper.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            converter: Provider<PellaDexEventMapper>,
            retrofitCdn: Provider<Retrofit>,
            cacheKeyHelper: Provider<ApiQueryBuilder>,
        ): PellaDexLegacyRepositoryFactory = PellaDexLegacyRepositoryFactory(
            converter,
            retrofitCdn,
            cacheKeyHelper,
        )

        // Builds a repository directly from resolved dependencies, without providers.
        fun newInstance(
            converter: PellaDexEventMapper,
            retrofitCdn: Retrofit,
            cacheKeyHelper: ApiQueryBuilder,
        ): PellaDexLegacyRepository = PellaDexLegacyRepository(
            converter,
            retrofitCdn,
            cacheKeyHelper,
        )
    }
}
