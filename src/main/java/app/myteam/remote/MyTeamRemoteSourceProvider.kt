package app.myteam.remote

import app.auth2.ApiQueryBuilder
import n80.c_2
import n90.a_2
import retrofit2.Retrofit

class MyTeamRemoteSourceProvider(
    private val retrofitCdn: a_2<Retrofit>,
    private val cacheKeyHelper: a_2<ApiQueryBuilder>
) : c_2<MyTeamRemoteSource> {

    /**
     * Each call builds a new remote source, which creates its own API proxy.
     */
    override fun get(): MyTeamRemoteSource {
        return createRemoteSource(retrofitCdn.get(), cacheKeyHelper.get())
    }

    companion object {

        @JvmStatic
        fun create(
            retrofitCdn: a_2<Retrofit>,
            cacheKeyHelper: a_2<ApiQueryBuilder>
        ): MyTeamRemoteSourceProvider {
            // Only wraps the arguments; neither dependency is fetched until get().
            return MyTeamRemoteSourceProvider(retrofitCdn, cacheKeyHelper)
        }

        fun createRemoteSource(
            retrofitCdn: Retrofit,
            cacheKeyHelper: ApiQueryBuilder
        ): MyTeamRemoteSource {
            return MyTeamRemoteSource(retrofitCdn, cacheKeyHelper)
        }
    }

}
