/*
 * Factory that builds a ZenvazaMarketRepository from provided Retrofit and ApiQueryBuilder
 * instances. The get() method resolves both providers, and createRepository then constructs the
 * repository, which creates its API client from Retrofit when it is constructed.
 */
package app.zenvaza

import app.auth2.ApiQueryBuilder
import inject.Provider
import dagger.internal.Factory
import retrofit2.Retrofit

class ZenvazaMarketRepositoryProvider(
    private val retrofitCdn: Provider<Retrofit>,
    private val cacheKeyHelper: Provider<ApiQueryBuilder>
) : Factory<ZenvazaMarketRepository> {

    /**
     * Builds a new repository on every call, and nothing is cached in this factory.
     */
    override fun get(): ZenvazaMarketRepository {
        return createRepository(
            retrofitCdn = retrofitCdn.get(),
            cacheKeyHelper = cacheKeyHelper.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            retrofitCdn: Provider<Retrofit>,
            cacheKeyHelper: Provider<ApiQueryBuilder>
        ): ZenvazaMarketRepositoryProvider {
            return ZenvazaMarketRepositoryProvider(retrofitCdn, cacheKeyHelper)
        }

        /**
         * Lets callers construct a repository directly from resolved instances, without going
         * through providers.
         */
        @JvmStatic
        fun createRepository(
            retrofitCdn: Retrofit,
            cacheKeyHelper: ApiQueryBuilder
        ): ZenvazaMarketRepository {
            return ZenvazaMarketRepository(retrofitCdn, cacheKeyHelper)
        }
    }
}
