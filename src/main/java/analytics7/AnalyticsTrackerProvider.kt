/*
 * Supplies the RoxAnalytics tracker as a singleton Factory: each get call goes to provideTracker,
 * which asks RoxAnalyticsModule.instance for a tracker and throws if it returns null.
 */
package analytics7

import com.jaldavex.analytics.rox.RoxAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions

public object AnalyticsTrackerProvider : Factory<RoxAnalytics> {
	public override fun `get`(): RoxAnalytics = provideTracker()

	@JvmStatic
	public fun provideTracker(): RoxAnalytics = Preconditions.checkNotNull(
		analytics.rox2.RoxAnalyticsModule.instance.createAnalyticsTracker(),
		"Cannot return null from a non-@Nullable @Provides method",
	)

	@JvmStatic
	public fun instance(): AnalyticsTrackerProvider = this
}
