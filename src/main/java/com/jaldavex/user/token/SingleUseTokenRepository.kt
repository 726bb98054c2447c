/*
 * Runs the token exchange on the supplied I/O context: it fetches from the API client, maps the
 * response, and wraps any thrown error in a Result.
 */
package com.jaldavex.user.token

import bv.SingleUseToken
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.runCatching
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import vu.UserTokenApiClient
import wu.TokenExchangeMapper

class SingleUseTokenRepository(
    private val userTokenApiClient: UserTokenApiClient,
    private val tokenExchangeMapper: TokenExchangeMapper,
    private val dispatcherIo: CoroutineContext,
) {

    suspend fun exchangeToken(): Result<SingleUseToken, Throwable> = withContext(dispatcherIo) {
        // runCatching turns any exception from either the fetch or the mapping into an Err.
        runCatching {
            tokenExchangeMapper.map(userTokenApiClient.fetchTokenExchange())
        }.also { result ->
            // Cancellation must not be swallowed into an error result
            if (result.isErr && result.error is CancellationException) throw result.error
        }
    }
}
