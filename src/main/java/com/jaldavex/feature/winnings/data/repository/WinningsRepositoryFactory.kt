package com.jaldavex.feature.winnings.data.repository

import com.jaldavex.core.gordon.GordonCallStream as GordonPrematchGrpcClient
import com.jaldavex.rating.RatingAppPreferences
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.user.SessionManager
import app.di3.MoshiConverter
import kotlin.coroutines.CoroutineContext
import winnings.mapper.WinningsMapper
import n80.c_2
import n90.a_2
import scoreboard.ScoreboardRepository
import feature.winnings.data.WinningsRepository as WinningsApiHttpClient

/**
 * Each dependency stays wrapped until get() runs, so building the factory does not call get() on
 * any of them.
 */
class WinningsRepositoryFactory(
  private val winningsApiClient: a_2<WinningsApiHttpClient>,
  private val mapper: a_2<WinningsMapper>,
  private val ratingAppPreferences: a_2<RatingAppPreferences>,
  private val gordonGrpcClient: a_2<GordonPrematchGrpcClient>,
  private val defaultDispatcher: a_2<CoroutineContext>,
  private val featureFlipManager: a_2<FeatureFlipManager>,
  private val userManager: a_2<SessionManager>,
  private val appLifecycleObserver: a_2<AppLifecycleObserver>,
  private val jsonMapper: a_2<MoshiConverter>,
  private val scoreboardRepository: a_2<ScoreboardRepository>,
) : c_2<WinningsRepository> {
  /**
   * Every call builds a new WinningsRepository and calls get() again on all ten wrappers. Nothing
   * is cached here.
   */
  override fun get(): WinningsRepository = newInstance(winningsApiClient.get(), mapper.get(),
      ratingAppPreferences.get(), gordonGrpcClient.get(), defaultDispatcher.get(),
      featureFlipManager.get(), userManager.get(), appLifecycleObserver.get(), jsonMapper.get(),
      scoreboardRepository.get())

  /**
   * create only stores the wrappers. newInstance takes plain values and can build a repository
   * without a factory.
   */
  companion object Creator {
    // JvmStatic lets Java code call create and newInstance on the class itself rather than through
    // Creator.
    @JvmStatic
    fun create(
      winningsApiClient: a_2<WinningsApiHttpClient>,
      mapper: a_2<WinningsMapper>,
      ratingAppPreferences: a_2<RatingAppPreferences>,
      gordonGrpcClient: a_2<GordonPrematchGrpcClient>,
      defaultDispatcher: a_2<CoroutineContext>,
      featureFlipManager: a_2<FeatureFlipManager>,
      userManager: a_2<SessionManager>,
      appLifecycleObserver: a_2<AppLifecycleObserver>,
      jsonMapper: a_2<MoshiConverter>,
      scoreboardRepository: a_2<ScoreboardRepository>,
    ) =
        WinningsRepositoryFactory(winningsApiClient, mapper, ratingAppPreferences, gordonGrpcClient,
        defaultDispatcher, featureFlipManager, userManager, appLifecycleObserver, jsonMapper,
        scoreboardRepository)

    // The arguments are passed by position, so their order must match the WinningsRepository
    // constructor.
    @JvmStatic
    fun newInstance(
      winningsApiClient: WinningsApiHttpClient,
      mapper: WinningsMapper,
      ratingAppPreferences: RatingAppPreferences,
      gordonGrpcClient: GordonPrematchGrpcClient,
      defaultDispatcher: CoroutineContext,
      featureFlipManager: FeatureFlipManager,
      userManager: SessionManager,
      appLifecycleObserver: AppLifecycleObserver,
      jsonMapper: MoshiConverter,
      scoreboardRepository: ScoreboardRepository,
    ) = WinningsRepository(winningsApiClient, mapper, ratingAppPreferences,
        gordonGrpcClient, defaultDispatcher, featureFlipManager, userManager,
        appLifecycleObserver, jsonMapper, scoreboardRepository)
  }
}
