/*
 * Factory that hands out the RoxAnalytics held by an AnalyticsModule. Each get() re-reads
 * module.analytics, and Preconditions.checkNotNull throws when that value is null instead of
 * returning null.
 */
package match.injection

import com.jaldavex.analytics.rox.RoxAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions

class RoxAnalyticsProvider(private val module: AnalyticsModule) :
    Factory<RoxAnalytics> {

    override fun get(): RoxAnalytics = provideAnalytics(module)

    companion object {
        @JvmStatic
        fun create(module: AnalyticsModule): RoxAnalyticsProvider = RoxAnalyticsProvider(module)

        fun provideAnalytics(module: AnalyticsModule): RoxAnalytics =
            Preconditions.checkNotNull(module.analytics, "Cannot return null from a non-@Nullable @Provides method")
    }
}
