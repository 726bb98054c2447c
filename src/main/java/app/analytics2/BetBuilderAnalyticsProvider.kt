/*
 * Injection factory for BetBuilderAnalytics. create wraps a provider of AnalyticsManager, and each
 * get resolves it and builds a new BetBuilderAnalytics through createAnalytics.
 */
package app.analytics2

import analytics6.AnalyticsManager

class BetBuilderAnalyticsProvider(private val baseAnalyticsManager: javax.inject.Provider<AnalyticsManager>) :
  dagger.internal.Factory<BetBuilderAnalytics> {
  override fun get(): BetBuilderAnalytics {
    return createAnalytics(baseAnalyticsManager.get())
  }

  companion object {
    @JvmStatic
    fun create(baseAnalyticsManager: javax.inject.Provider<AnalyticsManager>): BetBuilderAnalyticsProvider {
      return BetBuilderAnalyticsProvider(baseAnalyticsManager)
    }

    /**
     * Builds the analytics from a manager already in hand, without going through the provider.
     */
    fun createAnalytics(baseAnalyticsManager: AnalyticsManager): BetBuilderAnalytics {
      return BetBuilderAnalytics(baseAnalyticsManager)
    }
  }
}
