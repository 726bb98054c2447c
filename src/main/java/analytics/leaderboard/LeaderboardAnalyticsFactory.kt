package analytics.leaderboard

import analytics6.AnalyticsManager

class LeaderboardAnalyticsFactory(
  private val baseAnalyticsManager: n90.a_2<AnalyticsManager>,
) : n80.c_2<LeaderboardAnalytics> {
  companion object {
  /**
   * create() only stores the wrapper and does not call get() on it.
   */
  @JvmStatic
  fun create(
    baseAnalyticsManager: n90.a_2<AnalyticsManager>,
  ): LeaderboardAnalyticsFactory = LeaderboardAnalyticsFactory(
    baseAnalyticsManager = baseAnalyticsManager,
  )
  fun createAnalytics(
    baseAnalyticsManager: AnalyticsManager,
  ): LeaderboardAnalytics = LeaderboardAnalytics(
    baseAnalyticsManager = baseAnalyticsManager,
  )
  }
  /**
   * Each call resolves the manager again and returns a new LeaderboardAnalytics. Nothing is cached
   * here.
   */
  override fun get(): LeaderboardAnalytics = createAnalytics(
    baseAnalyticsManager = baseAnalyticsManager.get(),
  )
}
