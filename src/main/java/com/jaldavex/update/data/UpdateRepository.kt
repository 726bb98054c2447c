/*
 * Fetches the latest update by calling the checker and mapping its DTO. Any thrown error is
 * wrapped in an Err, and the last mapped value is kept.
 */
package com.jaldavex.update.data

import com.jaldavex.update.api.UpdateChecker
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onFailure
import domain.Update
import mapping.UpdateMapper
import java.util.concurrent.CancellationException

public class UpdateRepository internal constructor(
    private val updateApiClient: UpdateChecker,
    private val updateMapper: UpdateMapper,
) {
    /**
     * Holds the value from the most recent fetch. A failed checker call leaves the previous value
     * in place.
     */
    public var currentUpdate: Update? = null
        private set

    public suspend fun fetchUpdate(): Result<Update, Throwable> {
        val result: Result<Update, Throwable> = try {
            val dto = updateApiClient.checkUpdate()
            val update = updateMapper.map(dto)
            currentUpdate = update
            // A null mapping result makes !! throw, and the catch below turns that into an Err.
            Ok(update!!)
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation is propagated instead of being reported as a failure
        return result.onFailure {
            if (it is CancellationException) throw it
        }
    }
}
