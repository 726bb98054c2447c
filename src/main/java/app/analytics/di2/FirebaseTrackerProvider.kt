/*
 * Serves the Firebase tracker from AnalyticsModule through one shared provider object; get
 * delegates to provideTracker, which asks the module on every call and passes the result through
 * Preconditions.checkNotNull.
 */
package app.analytics.di2

import com.jaldavex.analytics.firebase.FirebaseAnalytics2
import provider.Preconditions
import provider.Provider

class FirebaseTrackerProvider private constructor() : Provider<FirebaseAnalytics2> {

    override fun get(): FirebaseAnalytics2 = provideTracker()

    fun provideTracker(): FirebaseAnalytics2 = Preconditions.checkNotNull(
            AnalyticsModule.provideFirebaseAnalyticsTracker(),
            "Cannot return null from a non-@Nullable @Provides method"
    )

    companion object {

        // The only instance, because the constructor is private; create hands it out.
        @JvmField
        val instance = FirebaseTrackerProvider()

        @JvmStatic
        fun create(): FirebaseTrackerProvider = instance
    }
}
