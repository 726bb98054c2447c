package app.myteam.remote

import com.jaldavex.feature.myteam.data.api.dto.MyTeamDto
import app.annotations.f_2
import app.annotations.s_2
import app.annotations.u_2

interface MyTeamApi {
    /**
     * The {myTeamId} placeholder must match the name given on the parameter.
     */
    @f_2("pub/v1/myteam/{myTeamId}")
    suspend fun getMyTeam(
        @s_2("myTeamId") myTeamId: Long,
        @u_2 options: Map<String, String>
    ): MyTeamDto
}
