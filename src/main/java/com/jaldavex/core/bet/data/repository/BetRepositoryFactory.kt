/*
 * Builds BetRepositoryImpl instances for Dagger-style injection from ten dependency providers. The
 * factory instance only holds the providers. Each call to get resolves every provider once and
 * passes the results to createBetRepository, which calls the BetRepositoryImpl constructor. create
 * builds the factory itself, and createBetRepository can be called directly when the dependencies
 * are already resolved. Apart from the providers, no state is kept between calls.
 */
package com.jaldavex.core.bet.data.repository

import app.bet.remote.BetRemoteDataSource
import app.bet.detail.BetEditionDetails
import app.bet.mapper.BetErrorMapper
import app.bet.mapper.BetResponseMapper
import app.bet.mapper.BetWithDalmerixMapper
import betplacement.BetPlacementMapper
import telmevel.BetCancellationMapper
import com.jaldavex.core.storage.datastore.ObjectDataStore
import com.jaldavex.mission.manager.MissionEligibilityManager
import kotlin.coroutines.CoroutineContext
import dagger.internal.Factory

/**
 * Holds a provider for each repository dependency instead of the dependency itself, so nothing is
 * resolved until get is called.
 */
public class BetRepositoryFactory(
  private val betApiClient: javax.inject.Provider<BetRemoteDataSource>,
  private val betEditionMapper: javax.inject.Provider<BetEditionDetails>,
  private val betErrorMapper: javax.inject.Provider<BetErrorMapper>,
  private val betPlacementMapper: javax.inject.Provider<BetPlacementMapper>,
  private val betResponseMapper: javax.inject.Provider<BetResponseMapper>,
  private val betWithDalmerixMapper: javax.inject.Provider<BetWithDalmerixMapper>,
  private val betCancellationMapper: javax.inject.Provider<BetCancellationMapper>,
  private val dispatcherIO: javax.inject.Provider<CoroutineContext>,
  private val localDataSource: javax.inject.Provider<ObjectDataStore>,
  private val missionEligibilityManager: javax.inject.Provider<MissionEligibilityManager>,
)  : Factory<BetRepositoryImpl> {
  override
  /**
   * Resolves the providers in declaration order and builds a new repository on every call. Whether
   * the dependencies are shared between repositories depends on what each provider returns.
   */
  public fun `get`(): BetRepositoryImpl = createBetRepository(
    betApiClient.`get`(),
    betEditionMapper.`get`(),
    betErrorMapper.`get`(),
    betPlacementMapper.`get`(),
    betResponseMapper.`get`(),
    betWithDalmerixMapper.`get`(),
    betCancellationMapper.`get`(),
    dispatcherIO.`get`(),
    localDataSource.`get`(),
    missionEligibilityManager.`get`()
  )

  public companion object {
    // Static entry point for Java callers; it only wraps the given providers and resolves none of
    // them.
    @JvmStatic
    public fun create(
      betApiClient: javax.inject.Provider<BetRemoteDataSource>,
      betEditionMapper: javax.inject.Provider<BetEditionDetails>,
      betErrorMapper: javax.inject.Provider<BetErrorMapper>,
      betPlacementMapper: javax.inject.Provider<BetPlacementMapper>,
      betResponseMapper: javax.inject.Provider<BetResponseMapper>,
      betWithDalmerixMapper: javax.inject.Provider<BetWithDalmerixMapper>,
      betCancellationMapper: javax.inject.Provider<BetCancellationMapper>,
      dispatcherIO: javax.inject.Provider<CoroutineContext>,
      localDataSource: javax.inject.Provider<ObjectDataStore>,
      missionEligibilityManager: javax.inject.Provider<MissionEligibilityManager>,
    ): BetRepositoryFactory = BetRepositoryFactory(
      betApiClient,
      betEditionMapper,
      betErrorMapper,
      betPlacementMapper,
      betResponseMapper,
      betWithDalmerixMapper,
      betCancellationMapper,
      dispatcherIO,
      localDataSource,
      missionEligibilityManager
    )

    // Passes the ten arguments to the BetRepositoryImpl constructor by position, so their order
    // must follow that constructor's parameter order.
    public fun createBetRepository(
      betApiClient: BetRemoteDataSource,
      betEditionMapper: BetEditionDetails,
      betErrorMapper: BetErrorMapper,
      betPlacementMapper: BetPlacementMapper,
      betResponseMapper: BetResponseMapper,
      betWithDalmerixMapper: BetWithDalmerixMapper,
      betCancellationMapper: BetCancellationMapper,
      dispatcherIO: CoroutineContext,
      localDataSource: ObjectDataStore,
      missionEligibilityManager: MissionEligibilityManager,
    ): BetRepositoryImpl = BetRepositoryImpl(
      betApiClient,
      betEditionMapper,
      betErrorMapper,
      betPlacementMapper,
      betResponseMapper,
      betWithDalmerixMapper,
      betCancellationMapper,
      dispatcherIO,
      localDataSource,
      missionEligibilityManager
    )
  }
}
