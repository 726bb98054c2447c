/*
 * Dagger-style factory that supplies a List<Any> for the analytics binding. get() resolves the
 * RoxTracker, and provideAnalyticsEvents returns its anonymous keys through
 * RoxConfigResolver.analyticsEvents, checked for null.
 */
package norrovio

import app.analytics.rox.RoxTracker
import dagger.internal.Factory as BindingFactory
import binding.ProvisionChecks
import javax.inject.Provider as DependencySource

internal class RoxAnalyticsListProvider(private val roxAnalyticsManager: DependencySource<RoxTracker>) : BindingFactory<List<Any>> {
    /**
     * Resolves the tracker and asks for the list again on every call.
     */
    override fun get(): List<Any> {
        return Companion.provideAnalyticsEvents(roxAnalyticsManager.get())
    }

    companion object {
        @JvmStatic
        fun create(roxAnalyticsManager: DependencySource<RoxTracker>): RoxAnalyticsListProvider {
            return RoxAnalyticsListProvider(roxAnalyticsManager)
        }

        @JvmStatic
        fun provideAnalyticsEvents(roxAnalyticsManager: RoxTracker): List<Any> {
            return ProvisionChecks.checkNotNull(
                RoxConfigResolver.analyticsEvents(roxAnalyticsManager),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
