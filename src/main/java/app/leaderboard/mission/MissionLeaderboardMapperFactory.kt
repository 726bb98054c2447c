/*
 * Factory for MissionLeaderboardMapper that holds a provider for each constructor dependency. On
 * every get() it pulls each dependency and passes them to newInstance in constructor order.
 * create() only stores the providers, and newInstance can be called directly when the dependencies
 * are already at hand. Nothing is cached here, so each get() returns a new mapper. Whether mappers
 * share the last-known-position store depends on what that provider returns.
 */
package app.leaderboard.mission

import com.jaldavex.core.challenge.ui.reward.leaderboard.LeaderboardRewardMapper
import com.jaldavex.mission.manager.LeaderboardLastKnownPositionStore
import com.jaldavex.sdk.helpers.Clock
import com.jaldavex.user.SessionManager
import app.providers2.StringResolver
import dagger.internal.Factory
import javax.inject.Provider

class MissionLeaderboardMapperFactory(
  private val lastKnownPositionManagerProvider: Provider<LeaderboardLastKnownPositionStore>,
  private val userManagerProvider: Provider<SessionManager>,
  private val resourceProviderProvider: Provider<StringResolver>,
  private val nowProviderProvider: Provider<Clock>,
  private val rewardsConverterProvider: Provider<LeaderboardRewardMapper>
) : Factory<MissionLeaderboardMapper> {
  /**
   * The argument order must match MissionLeaderboardMapper's constructor; the five types are
   * distinct, so swapped arguments fail to compile.
   */
  override fun get(): MissionLeaderboardMapper =
      newInstance(
      lastKnownPositionManagerProvider.get(),
      userManagerProvider.get(),
      resourceProviderProvider.get(),
      nowProviderProvider.get(),
      rewardsConverterProvider.get()
      )

  companion object {
    @JvmStatic
    fun create(
      lastKnownPositionManagerProvider: Provider<LeaderboardLastKnownPositionStore>,
      userManagerProvider: Provider<SessionManager>,
      resourceProviderProvider: Provider<StringResolver>,
      nowProviderProvider: Provider<Clock>,
      rewardsConverterProvider: Provider<LeaderboardRewardMapper>
    ): MissionLeaderboardMapperFactory  = MissionLeaderboardMapperFactory(
        lastKnownPositionManagerProvider,
        userManagerProvider,
        resourceProviderProvider,
        nowProviderProvider,
        rewardsConverterProvider
    )

    fun newInstance(
      lastKnownPositionManager: LeaderboardLastKnownPositionStore,
      userManager: SessionManager,
      resourceProvider: StringResolver,
      nowProvider: Clock,
      rewardsConverter: LeaderboardRewardMapper
    ): MissionLeaderboardMapper = MissionLeaderboardMapper(
        lastKnownPositionManager,
        userManager,
        resourceProvider,
        nowProvider,
        rewardsConverter
    )
  }
}
