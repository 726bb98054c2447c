/*
 * Builds MyTeamApi once from the injected Retrofit, then fetches a team by id with query
 * parameters rebuilt on every call.
 */
package app.myteam.remote

import app.auth2.ApiQueryBuilder
import retrofit2.Retrofit

class MyTeamRemoteSource(
    private val retrofitCdn: Retrofit,
    private val cacheKeyHelper: ApiQueryBuilder
) {

    private val api: MyTeamApi = retrofitCdn.create(MyTeamApi::class.java)

    suspend fun fetchMyTeam(myTeamId: Long) = api.getMyTeam(
        myTeamId,
        cacheKeyHelper.buildQueryParams()
    )
}
