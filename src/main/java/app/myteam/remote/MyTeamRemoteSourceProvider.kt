/*
 * Dagger factory for MyTeamRemoteSource. create only wraps the two providers, and get resolves
 * both and builds the source through createRemoteSource. The factory keeps no instance, so each
 * get call constructs a separate MyTeamRemoteSource, which in turn creates its own MyTeamApi.
 */
package app.myteam.remote

import app.auth2.ApiQueryBuilder
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class MyTeamRemoteSourceProvider(
    private val retrofitCdn: Provider<Retrofit>,
    private val cacheKeyHelper: Provider<ApiQueryBuilder>
) : Factory<MyTeamRemoteSource> {

    override fun get(): MyTeamRemoteSource {
        return createRemoteSource(retrofitCdn.get(), cacheKeyHelper.get())
    }

    companion object {

        @JvmStatic
        fun create(
            retrofitCdn: Provider<Retrofit>,
            cacheKeyHelper: Provider<ApiQueryBuilder>
        ): MyTeamRemoteSourceProvider {
            return MyTeamRemoteSourceProvider(retrofitCdn, cacheKeyHelper)
        }

        /**
         * Direct construction path for callers that already hold resolved instances rather than
         * Provider wrappers.
         */
        fun createRemoteSource(
            retrofitCdn: Retrofit,
            cacheKeyHelper: ApiQueryBuilder
        ): MyTeamRemoteSource {
            return MyTeamRemoteSource(retrofitCdn, cacheKeyHelper)
        }
    }

}
