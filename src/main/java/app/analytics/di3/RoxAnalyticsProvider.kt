package app.analytics.di3

import com.jaldavex.analytics.rox.RoxAnalytics
import provider.Preconditions
import provider.Provider

object RoxAnalyticsProvider : Provider<RoxAnalytics> {
  @JvmStatic
  val instance: RoxAnalyticsProvider
    get() = this

  override fun get(): RoxAnalytics = provideRox()

  /**
   * Fails with the given message when the module's tracker is null, so callers never receive
   * null.
   */
  @JvmStatic
  fun provideRox(): RoxAnalytics =
    Preconditions.checkNotNull(analytics.rox2.RoxAnalyticsModule.instance.createAnalyticsTracker(), "Cannot return null from a non-@Nullable @Provides method")
}
