/*
 * Supplies ConsentManager instances for injection. Each get() builds a new manager from the
 * current context, so each call also starts the SDK setup in that manager's init block.
 */
package app.consent

import android.content.Context
import provider.Provider

class ConsentManagerProvider(
    private val contextProvider: Provider<Context>,
) : inject.Provider<ConsentManager> {
    override fun get(): ConsentManager {
        return newConsentManager(contextProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(contextProvider: Provider<Context>): ConsentManagerProvider = ConsentManagerProvider(
            contextProvider,
        )

        fun newConsentManager(appContext: Context): ConsentManager = ConsentManager(
            appContext,
        )
    }
}
