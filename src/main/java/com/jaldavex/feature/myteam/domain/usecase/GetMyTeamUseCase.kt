/*
 * Fetches a team by id from the repository and turns a successful result into an Err holding
 * NoEligibleDataException when the team has fewer than three players or no markets.
 */
package com.jaldavex.feature.myteam.domain.usecase

import com.jaldavex.feature.myteam.domain.exception.NoEligibleDataException
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import app.myteam.domain.MyTeamDomain
import repository.MyTeamRepository

public class GetMyTeamUseCase(private val myTeamRepository: MyTeamRepository) {

    public suspend fun getMyTeam(myTeamId: Long): Result<MyTeamDomain, Throwable> {
        val myTeamResult = myTeamRepository.fetchMyTeam(myTeamId)
        // isOk is checked first so value is read only on success; a repository Err is returned
        // unchanged.
        return if (myTeamResult.isOk && (
                    myTeamResult.value.players.size < 3 ||
                            myTeamResult.value.markets.isEmpty()
                    )
        ) {
            Err(NoEligibleDataException())
        } else {
            myTeamResult
        }
    }

    public companion object
}
