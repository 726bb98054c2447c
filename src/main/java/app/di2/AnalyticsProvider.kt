/*
 * Supplies the analytics tracker: each get() goes through provideAnalytics, which asks
 * NetworkModule for a new CnilAnalyticsConfig and fails if it is null.
 */
package app.di2

import com.jaldavex.analytics.rox.RoxAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions

object AnalyticsProvider : Factory<RoxAnalytics> {
  public override fun get(): RoxAnalytics = AnalyticsProvider.provideAnalytics()

  @JvmStatic
  public fun getInstance(): AnalyticsProvider = this

  @JvmStatic
  public fun provideAnalytics(): RoxAnalytics =
      Preconditions.checkNotNull(NetworkModule.provideAnalyticsTracker(), "Cannot return null from a non-@Nullable @Provides method")
}
