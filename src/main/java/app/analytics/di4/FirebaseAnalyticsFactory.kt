/*
 * Supplies a FirebaseAnalytics instance for Dagger. Each get call pulls a Context from the
 * provider and passes it to the module's provideAnalytics, and a null result is rejected.
 */
package app.analytics.di4

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions

class FirebaseAnalyticsFactory(
    private val contextProvider: javax.inject.Provider<Context>,
) : Factory<FirebaseAnalytics> {

    override fun get(): FirebaseAnalytics {
        return provideFirebaseAnalytics(contextProvider.get())
    }

    companion object {

        @JvmStatic
        fun create(contextProvider: javax.inject.Provider<Context>): FirebaseAnalyticsFactory {
            return FirebaseAnalyticsFactory(contextProvider)
        }

        fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics {
            // If the module returns null, this throws a NullPointerException with the message
            // below instead of letting null be injected.
            return Preconditions.checkNotNull(
                FirebaseAnalyticsModule.provideAnalytics(context), "Cannot return null from a non-@Nullable @Provides method")
        }
    }

}
