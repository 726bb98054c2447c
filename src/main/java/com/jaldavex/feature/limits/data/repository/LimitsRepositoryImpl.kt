/*
 * Wraps the limits API client. It converts domain Limits to request DTOs and responses back to
 * Limits through LimitsMapper, and runs the suspending calls on defaultDispatcher. Failures come
 * back as a Result instead of being thrown, except for CancellationException, which is rethrown.
 * updateLimits and clear push a success flag into one shared subject, which observeLimits exposes
 * with consecutive repeats removed. saveLimits runs an update, then a status refresh, then a new
 * fetch, so the caller receives the limits as read back from the server.
 */
package com.jaldavex.feature.limits.data.repository

import com.jaldavex.feature.limits.data.api.LimitsRepository as LimitsApiClient
import com.jaldavex.feature.limits.domain.model.Limits
import com.jaldavex.user.SessionManager
import com.jaldavex.user.status.UserStatusMonitor
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap
import com.github.michaelbull.result.map
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.runCatching

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

import app.limits.RegulationLimits
import limits.mapper.LimitsMapper
import feature.limits.LimitsRepository

class LimitsRepositoryImpl constructor(
    private val limitsApiClient: LimitsApiClient,
    private val userStatusManager: UserStatusMonitor,
    private val userManager: SessionManager,
    private val limitsRegulationBehavior: RegulationLimits,
    private val limitsMapper: LimitsMapper,
    private val defaultDispatcher: CoroutineContext,
) : LimitsRepository {

    // region Private

    private val statusSubject = PublishSubject.create<Boolean>()

    // endregion

    // region LimitsRepository

    override fun updateLimits(
        regulationToken: String,
        fingerprint: String,
        limits: Limits,
    ): Completable =
        limitsApiClient
            .submitLimitsWithRegulation(regulationToken, fingerprint, limitsMapper.toRequestDto(limits))
            .doOnEvent { error ->
                statusSubject.onNext(error == null)

                // A failed submission also clears the session; a success only emits true.
                // doOnEvent runs only when the returned Completable is subscribed, so nothing is
                // sent or emitted before that.
                if (error != null) {
                    userManager.clearSession()
                }
            }

    override suspend fun fetchLimits(): Result<Limits, Throwable> =
        withContext(defaultDispatcher) {
            // Cancellation is rethrown so that coroutine cancellation propagates instead of
            // becoming a failure; any other exception becomes the Err value.
            runCatching { limitsApiClient.fetchLimits() }
                .onFailure { if (it is CancellationException) throw it }
                .map { limitsMapper.toLimits(limitsRegulationBehavior, it) }
        }

    /**
     * Because observeLimits drops consecutive duplicates, calling clear after a failed update has
     * already emitted false delivers nothing new to observers.
     */
    override fun clear() {
        statusSubject.onNext(false)
    }

    override suspend fun saveLimits(limits: Limits): Result<Limits, Throwable> =
        withContext(defaultDispatcher) {
            // The update and the status refresh run in order inside one runCatching. If either one
            // throws, the fetch is skipped and that error is returned.
            runCatching {
                limitsApiClient.updateLimits(limitsMapper.toRequestDto(limits))
                userStatusManager.refreshStatus().await()
            }
                .onFailure { if (it is CancellationException) throw it }
                .flatMap { fetchLimits() }
        }

    /**
     * A PublishSubject delivers only the values emitted after a subscriber joins, and filtering is
     * done per subscriber; for example, true, true, false arrives as true, false.
     */
    override fun observeLimits(): Observable<Boolean> =
        statusSubject.distinctUntilChanged()

    // endregion
}
