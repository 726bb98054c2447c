/*
 * Supplies ReferralAnalyticsTracker instances as a provider.Provider, built from the
 * AnalyticsManager that an injected inject.Provider returns; the static create() and
 * createTracker() build the provider and the tracker directly.
 */
package referral.analytics

import analytics6.AnalyticsManager
import inject.Provider

class ReferralAnalyticsTrackerProvider(
    private val baseAnalyticsManager: Provider<AnalyticsManager>,
) : provider.Provider<ReferralAnalyticsTracker> {

    /**
     * A new tracker is built on every call, using the manager the provider returns at that moment;
     * nothing is cached here.
     */
    override fun get(): ReferralAnalyticsTracker =
        createTracker(baseAnalyticsManager.get())

    companion object {

        @JvmStatic
        fun create(
            baseAnalyticsManager: Provider<AnalyticsManager>
        ): ReferralAnalyticsTrackerProvider = ReferralAnalyticsTrackerProvider(baseAnalyticsManager)

        fun createTracker(baseAnalyticsManager: AnalyticsManager): ReferralAnalyticsTracker = ReferralAnalyticsTracker(baseAnalyticsManager)
    }
}
