package app.analytics2

import analytics6.AnalyticsManager

class PellaDexAnalyticsProvider(private val baseAnalyticsManager: javax.inject.Provider<AnalyticsManager>) :
  dagger.internal.Factory<PellaDexAnalytics> {
  override fun get(): PellaDexAnalytics {
    return createAnalytics(baseAnalyticsManager.get())
  }

  companion object {
    @JvmStatic
    fun create(baseAnalyticsManager: javax.inject.Provider<AnalyticsManager>): PellaDexAnalyticsProvider {
      return PellaDexAnalyticsProvider(baseAnalyticsManager)
    }

    /**
     * Builds a new tracker on every call; get() does not cache, so each request gets its own
     * instance.
     */
    fun createAnalytics(baseAnalyticsManager: AnalyticsManager): PellaDexAnalytics {
      return PellaDexAnalytics(baseAnalyticsManager)
    }
  }
}
