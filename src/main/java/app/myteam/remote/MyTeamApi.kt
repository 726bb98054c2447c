/*
 * Retrofit suspend GET endpoint that loads one team by id into a MyTeamDto, with caller-supplied
 * query parameters appended.
 */
package app.myteam.remote

import com.jaldavex.feature.myteam.data.api.dto.MyTeamDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
interface MyTeamApi {
    @GET("pub/v1/myteam/{myTeamId}")
    suspend fun getMyTeam(
        @Path("myTeamId") myTeamId: Long,
        @QueryMap options: Map<String, String>
    ): MyTeamDto
}
