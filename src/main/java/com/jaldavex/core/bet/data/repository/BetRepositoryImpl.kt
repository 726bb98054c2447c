package com.jaldavex.core.bet.data.repository

import app.bet.remote.BetRemoteDataSource
import telmevel.BetCancellationMapper
import app.bet.detail.BetEditionDetails
import beterror.BetError
import app.bet.mapper.BetErrorMapper
import app.bet.mapper.BetResponseMapper
import app.bet.mapper.BetWithDalmerixMapper
import betplacement.BetPlacementMapper
import app.remote.RemoteDataSource
import com.jaldavex.core.storage.datastore.ObjectDataStore
import com.jaldavex.mission.manager.MissionEligibilityManager
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.runCatching
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import app.preferences.keys.PreferenceKey

class BetRepositoryImpl  (
    private val betApiClient: BetRemoteDataSource,
    private val betEditionMapper: BetEditionDetails,
    private val betErrorMapper: BetErrorMapper,
    private val betPlacementMapper: BetPlacementMapper,
    private val betResponseMapper: BetResponseMapper,
    private val betWithDalmerixMapper: BetWithDalmerixMapper,
    private val betCancellationMapper: BetCancellationMapper,
    private val dispatcherIO: CoroutineContext,
    private val localDataSource: ObjectDataStore,
    private val missionEligibilityManager: MissionEligibilityManager
) : RemoteDataSource {

    // Any failed call is reported as BetError.Unknown
    private fun <V> Result<V, Throwable>.toBetResult(): Result<V, BetError> =
        mapError { BetError.Unknown }

    private val betRelay: BehaviorRelay<Any> = BehaviorRelay.create()
    private val distinctBetRelay: Observable<Any> = betRelay.distinctUntilChanged()

    /**
     * Despite its name, this sends a cancel-placement request built from betId and maps the
     * response with betCancellationMapper.
     */
    override suspend fun fetchPage(betId: String): Result<Any, BetError> {
        return withContext(dispatcherIO) {
            // runCatching also catches CancellationException, so the rethrow has to come before
            // toBetResult; after mapError only BetError.Unknown is left and the cancellation would
            // be lost.
            runCatching { betApiClient.cancelPlacement(betCancellationMapper.toRequest(betId)) }
                // cancellation must propagate instead of becoming an error result
                .onFailure { if (it is CancellationException) throw it }
                .map { betCancellationMapper.map(it) }
                .toBetResult()
        }
    }
    /**
     * Loads the bet with its dalmerix data on dispatcherIO; any non-cancellation failure,
     * including a mapper exception, becomes BetError.Unknown.
     */
    override suspend fun fetchSchedule(betId: String): Result<Any, BetError> {
        return withContext(dispatcherIO) {
            runCatching { betApiClient.getBetWithDalmerix(betId) }
                // cancellation must propagate instead of becoming an error result
                .onFailure { if (it is CancellationException) throw it }
                .map { betWithDalmerixMapper.map(it) }
                .toBetResult()
        }
    }
    /**
     * Loads the bet by id on dispatcherIO; any non-cancellation failure becomes BetError.Unknown.
     */
    override suspend fun fetchResults(betId: String): Result<Any, BetError> {
        return withContext(dispatcherIO) {
            runCatching { betApiClient.getBetById(betId) }
                // cancellation must propagate instead of becoming an error result
                .onFailure { if (it is CancellationException) throw it }
                .map { betResponseMapper.toBet(it) }
                .toBetResult()
        }
    }

    companion object {
        /**
         * The name string identifies this key, so renaming it stops matching values already
         * written under the old name.
         */
        val HasPlacedBetKey: PreferenceKey = object : PreferenceKey.BooleanPreferenceKey {
            override val name: String = "hasPlacedBet"
        }
    }
}
