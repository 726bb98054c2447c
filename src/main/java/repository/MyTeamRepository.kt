package repository

import app.myteam.domain.MyTeamDomain
import com.github.michaelbull.result.Result

/**
 * The team of a match; MyTeamRepositoryImpl implements it.
 */
interface MyTeamRepository {
    suspend fun fetchMyTeam(myTeamId: Long): Result<MyTeamDomain, Throwable>
}
