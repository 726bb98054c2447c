/*
 * Supplies RoxAnalytics from MyBetsModule.provideAnalytics as a stateless singleton factory, so
 * create returns the object itself.
 */
package evtavio.di

import com.jaldavex.analytics.rox.RoxAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions

internal object AnalyticsProvider : Factory<RoxAnalytics> {

    override fun get(): RoxAnalytics {
        return provideAnalytics()
    }

    @JvmStatic
    fun create(): AnalyticsProvider = this

    @JvmStatic
    fun provideAnalytics(): RoxAnalytics {
        // Throws with this message if the module returns null, rather than passing the null on.
        return Preconditions.checkNotNull(
            MyBetsModule.provideAnalytics(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
