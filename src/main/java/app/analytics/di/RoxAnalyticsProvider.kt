/*
 * Supplies a RoxAnalytics tracker to Dagger as a factory. Both get and provideRoxAnalytics ask the
 * module instance for a tracker, and they throw if it returns null.
 */
package app.analytics.di

import com.jaldavex.analytics.rox.RoxAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions

object RoxAnalyticsProvider : Factory<RoxAnalytics> {
    override fun get(): RoxAnalytics {
        return provideRoxAnalytics()
    }

    @JvmStatic
    fun getInstance(): RoxAnalyticsProvider {
        return this
    }

    @JvmStatic
    fun provideRoxAnalytics(): RoxAnalytics {
        return Preconditions.checkNotNull(analytics.rox2.RoxAnalyticsModule.instance.createAnalyticsTracker(), "Cannot return null from a non-@Nullable @Provides method")
    }
}
