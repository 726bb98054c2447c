/*
 * Builds WinningsRepository instances for Dagger from ten providers: an HTTP client, a mapper,
 * rating preferences, a gRPC call stream, a coroutine context, feature flags, a session, a
 * lifecycle observer, a JSON converter and a scoreboard. get() takes one value from each provider
 * at call time and hands them to newInstance, which calls the constructor with a fixed argument
 * order. create wraps providers into a factory. newInstance skips providers and constructs
 * directly. Callers can therefore choose deferred or immediate construction.
 */
package com.jaldavex.feature.winnings.data.repository

import com.jaldavex.core.gordon.GordonCallStream as GordonPrematchGrpcClient
import com.jaldavex.rating.RatingAppPreferences
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.user.SessionManager
import app.di3.MoshiConverter
import kotlin.coroutines.CoroutineContext
import winnings.mapper.WinningsMapper
import dagger.internal.Factory
import javax.inject.Provider
import scoreboard.ScoreboardRepository
import feature.winnings.data.WinningsRepository as WinningsApiHttpClient

/**
 * WinningsApiHttpClient is an import alias for feature.winnings.data.WinningsRepository, which is
 * a different type from the unimported WinningsRepository this factory returns.
 */
class WinningsRepositoryFactory(
  private val winningsApiClient: Provider<WinningsApiHttpClient>,
  private val mapper: Provider<WinningsMapper>,
  private val ratingAppPreferences: Provider<RatingAppPreferences>,
  private val gordonGrpcClient: Provider<GordonPrematchGrpcClient>,
  private val defaultDispatcher: Provider<CoroutineContext>,
  private val featureFlipManager: Provider<FeatureFlipManager>,
  private val userManager: Provider<SessionManager>,
  private val appLifecycleObserver: Provider<AppLifecycleObserver>,
  private val jsonMapper: Provider<MoshiConverter>,
  private val scoreboardRepository: Provider<ScoreboardRepository>,
) : Factory<WinningsRepository> {
  /**
   * Every call reads every provider again, so whether dependencies are shared between repositories
   * or fresh for each one depends on how those providers are scoped.
   */
  override fun get(): WinningsRepository = newInstance(winningsApiClient.get(), mapper.get(),
      ratingAppPreferences.get(), gordonGrpcClient.get(), defaultDispatcher.get(),
      featureFlipManager.get(), userManager.get(), appLifecycleObserver.get(), jsonMapper.get(),
      scoreboardRepository.get())

  /**
   * create and newInstance are JvmStatic, so Java callers can reach them as static methods on the
   * factory class.
   */
  companion object Creator {
    @JvmStatic
    fun create(
      winningsApiClient: Provider<WinningsApiHttpClient>,
      mapper: Provider<WinningsMapper>,
      ratingAppPreferences: Provider<RatingAppPreferences>,
      gordonGrpcClient: Provider<GordonPrematchGrpcClient>,
      defaultDispatcher: Provider<CoroutineContext>,
      featureFlipManager: Provider<FeatureFlipManager>,
      userManager: Provider<SessionManager>,
      appLifecycleObserver: Provider<AppLifecycleObserver>,
      jsonMapper: Provider<MoshiConverter>,
      scoreboardRepository: Provider<ScoreboardRepository>,
    ) =
        WinningsRepositoryFactory(winningsApiClient, mapper, ratingAppPreferences, gordonGrpcClient,
        defaultDispatcher, featureFlipManager, userManager, appLifecycleObserver, jsonMapper,
        scoreboardRepository)

    // Arguments are passed by position, so their order must follow the WinningsRepository
    // constructor's parameter list.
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
