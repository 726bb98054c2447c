package com.jaldavex.core.bet.data.repository

import app.bet.remote.BetRemoteDataSource
import app.bet.detail.BetEditionDetails
import app.bet.mapper.BetErrorMapper
import app.bet.mapper.BetResponseMapper
import app.bet.mapper.BetWithDalmerixMapper
import betplacement.BetPlacementMapper
import telmevel.TelmeVelMapper
import com.jaldavex.core.storage.datastore.ObjectDataStore
import com.jaldavex.mission.manager.MissionEligibilityManager
import kotlin.coroutines.CoroutineContext
import n80.c_2

/**
 * Holds one wrapped dependency per BetRepositoryImpl constructor argument and unwraps them only
 * when get() runs, never at construction.
 */
public class BetRepositoryFactory(
  private val betApiClient: n90.a_2<BetRemoteDataSource>,
  private val betEditionMapper: n90.a_2<BetEditionDetails>,
  private val betErrorMapper: n90.a_2<BetErrorMapper>,
  private val betPlacementMapper: n90.a_2<BetPlacementMapper>,
  private val betResponseMapper: n90.a_2<BetResponseMapper>,
  private val betWithDalmerixMapper: n90.a_2<BetWithDalmerixMapper>,
  private val telmeVelMapper: n90.a_2<TelmeVelMapper>,
  private val dispatcherIO: n90.a_2<CoroutineContext>,
  private val localDataSource: n90.a_2<ObjectDataStore>,
  private val missionEligibilityManager: n90.a_2<MissionEligibilityManager>,
)  : c_2<BetRepositoryImpl> {
  override
  /**
   * Each call unwraps all ten dependencies and builds a new BetRepositoryImpl, so no repository
   * instance is cached by this factory.
   */
  public fun `get`(): BetRepositoryImpl = createBetRepository(
    betApiClient.`get`(),
    betEditionMapper.`get`(),
    betErrorMapper.`get`(),
    betPlacementMapper.`get`(),
    betResponseMapper.`get`(),
    betWithDalmerixMapper.`get`(),
    telmeVelMapper.`get`(),
    dispatcherIO.`get`(),
    localDataSource.`get`(),
    missionEligibilityManager.`get`()
  )

  public companion object {
    // @JvmStatic lets Java callers use BetRepositoryFactory.create directly; from Java,
    // createBetRepository is still reached through Companion.
    @JvmStatic
    public fun create(
      betApiClient: n90.a_2<BetRemoteDataSource>,
      betEditionMapper: n90.a_2<BetEditionDetails>,
      betErrorMapper: n90.a_2<BetErrorMapper>,
      betPlacementMapper: n90.a_2<BetPlacementMapper>,
      betResponseMapper: n90.a_2<BetResponseMapper>,
      betWithDalmerixMapper: n90.a_2<BetWithDalmerixMapper>,
      telmeVelMapper: n90.a_2<TelmeVelMapper>,
      dispatcherIO: n90.a_2<CoroutineContext>,
      localDataSource: n90.a_2<ObjectDataStore>,
      missionEligibilityManager: n90.a_2<MissionEligibilityManager>,
    ): BetRepositoryFactory = BetRepositoryFactory(
      betApiClient,
      betEditionMapper,
      betErrorMapper,
      betPlacementMapper,
      betResponseMapper,
      betWithDalmerixMapper,
      telmeVelMapper,
      dispatcherIO,
      localDataSource,
      missionEligibilityManager
    )

    // Builds the repository from already unwrapped dependencies, passed positionally in the order
    // the BetRepositoryImpl constructor declares them.
    public fun createBetRepository(
      betApiClient: BetRemoteDataSource,
      betEditionMapper: BetEditionDetails,
      betErrorMapper: BetErrorMapper,
      betPlacementMapper: BetPlacementMapper,
      betResponseMapper: BetResponseMapper,
      betWithDalmerixMapper: BetWithDalmerixMapper,
      telmeVelMapper: TelmeVelMapper,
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
      telmeVelMapper,
      dispatcherIO,
      localDataSource,
      missionEligibilityManager
    )
  }
}
