/*
 * Dagger factory for LeaderboardAnalytics that holds a provider of the base manager. Each get call
 * resolves that provider and builds a new tracker through the static createAnalytics helper, so
 * this class caches no instance.
 */
package analytics.leaderboard

import analytics6.AnalyticsManager

class LeaderboardAnalyticsFactory(
  private val baseAnalyticsManager: javax.inject.Provider<AnalyticsManager>,
) : dagger.internal.Factory<LeaderboardAnalytics> {
  companion object {
  @JvmStatic
  fun create(
    baseAnalyticsManager: javax.inject.Provider<AnalyticsManager>,
  ): LeaderboardAnalyticsFactory = LeaderboardAnalyticsFactory(
    baseAnalyticsManager = baseAnalyticsManager,
  )
  fun createAnalytics(
    baseAnalyticsManager: AnalyticsManager,
  ): LeaderboardAnalytics = LeaderboardAnalytics(
    baseAnalyticsManager = baseAnalyticsManager,
  )
  }
  override fun get(): LeaderboardAnalytics = createAnalytics(
    baseAnalyticsManager = baseAnalyticsManager.get(),
  )
}
