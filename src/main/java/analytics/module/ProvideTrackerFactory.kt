/*
 * Supplies a RoxAnalytics tracker to Dagger: get and provideTracker both ask
 * RoxAnalyticsModule.instance to create one, and checkNotNull throws if that call returns null.
 */
package analytics.module

import com.jaldavex.analytics.rox.RoxAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions

object ProvideTrackerFactory : Factory<RoxAnalytics> {
  override fun get(): RoxAnalytics = provideTracker()

  @JvmStatic
  fun create(): ProvideTrackerFactory = this

  @JvmStatic
  fun provideTracker(): RoxAnalytics = Preconditions.checkNotNull(
    analytics.rox2.RoxAnalyticsModule.instance.createAnalyticsTracker(),
    "Cannot return null from a non-@Nullable @Provides method"
  )
}
