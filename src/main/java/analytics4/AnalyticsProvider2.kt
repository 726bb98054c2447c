/*
 * Supplies RoxAnalytics through Factory: get and the static provideAnalytics share one path, each
 * call invoking createRoxAnalytics on AnalyticsProvider.instance.
 */
package analytics4

import com.jaldavex.analytics.rox.RoxAnalytics
import regulation3.Factory
import dagger.internal.Preconditions

object AnalyticsProvider2 : Factory<RoxAnalytics> {
    override fun get(): RoxAnalytics {
        return provideAnalytics()
    }

    @JvmStatic
    fun create(): AnalyticsProvider2 = this

    @JvmStatic
    fun provideAnalytics(): RoxAnalytics {
        // A null result throws NullPointerException with this message instead of reaching the
        // caller.
        return Preconditions.checkNotNull(
            AnalyticsProvider.instance.createRoxAnalytics(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
