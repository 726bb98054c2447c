/*
 * Exposes RoxAnalytics to Dagger as a shared object. Both get and provideRox call
 * RoxAnalyticsModule's provider, here imported as RoxModule, on every request, and this class
 * caches nothing.
 */
package app.di.mission

import com.jaldavex.analytics.rox.RoxAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import analytics.di2.RoxAnalyticsModule as RoxModule

object RoxProviderFactory : Factory<RoxAnalytics> {
  override fun get(): RoxAnalytics = provideRox()

  @JvmStatic
  fun create(): RoxProviderFactory = this

  // Rejects a null result from the module's provider method
  @JvmStatic
  fun provideRox(): RoxAnalytics =
    Preconditions.checkNotNull(RoxModule.provideRoxAnalytics(), "Cannot return null from a non-@Nullable @Provides method")
}
