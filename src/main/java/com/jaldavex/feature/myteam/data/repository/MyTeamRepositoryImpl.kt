/*
 * Fetches a team from the remote source on the IO context and maps it, returning any failure as an
 * Err value instead of throwing it.
 */
package com.jaldavex.feature.myteam.data.repository

import app.myteam.remote.MyTeamRemoteSource
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import myteam.mapping.MyTeamMapper
import repository.MyTeamRepository

class MyTeamRepositoryImpl(
    private val myTeamApiClient: MyTeamRemoteSource,
    private val myTeamMapper: MyTeamMapper,
    private val dispatcherIO: CoroutineContext
) : MyTeamRepository {

    /**
     * The return type is inferred from the Ok and Err branches, with Throwable as the error type.
     */
    override suspend fun fetchMyTeam(myTeamId: Long) =
        withContext(dispatcherIO) {
            // Mapping also runs inside the try, so an exception from the mapper becomes an Err
            // too.
            val result = try {
                val myTeamDto = myTeamApiClient.fetchMyTeam(myTeamId)
                Ok(myTeamMapper.map(myTeamDto))
            } catch (e: Throwable) {
                Err(e)
            }
            // Cancellation must propagate instead of being wrapped in an Err.
            if (result.isErr && result.error is CancellationException) {
                throw result.error
            }
            result
        }
}
