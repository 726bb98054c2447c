/*
 * Returns the FirebaseAnalytics instance that getInstance gives for the passed context.
 */
package app.analytics.di4

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseAnalyticsModule {

    @JvmStatic
    fun provideAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
}
