/*
 * Stateless singleton factory whose get() delegates to ReferralModule.provideTracker. Because that
 * method builds a new object each time, each call returns a new tracker rather than a shared one.
 */
package app.referral2

import com.jaldavex.analytics.rox.RoxAnalytics
import dagger.internal.Factory
import provider.Preconditions

class ReferralTrackerProvider private constructor() : Factory<RoxAnalytics> {
    override fun get(): RoxAnalytics {
        return provideTracker()
    }

    companion object {
        @JvmField
        val INSTANCE: ReferralTrackerProvider = ReferralTrackerProvider()

        /**
         * Returns the shared INSTANCE, and the private constructor stops other code from creating
         * more instances.
         */
        @JvmStatic
        fun create(): ReferralTrackerProvider {
            return INSTANCE
        }

        @JvmStatic
        fun provideTracker(): RoxAnalytics {
            return Preconditions.checkNotNull(ReferralModule.provideTracker(), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
