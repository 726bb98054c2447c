/*
 * Supplies an IsNetworkAvailableUseCase to the injection framework. get() resolves the Context
 * provider on each call and hands that Context to createHolder, which constructs a new use case
 * around it. create is the static factory that wiring code calls with the provider.
 */
package app.auth2

import android.content.Context
import inject.Provider as InjectProvider
import provider.Provider

class ContextHolderProvider(
    private val appContext: Provider<Context>
) : InjectProvider<IsNetworkAvailableUseCase> {
    override fun get(): IsNetworkAvailableUseCase {
        return createHolder(
            appContext = appContext.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            appContext: Provider<Context>
        ): ContextHolderProvider {
            return ContextHolderProvider(
                appContext = appContext
            )
        }

        fun createHolder(
            appContext: Context
        ): IsNetworkAvailableUseCase {
            return IsNetworkAvailableUseCase(
                appContext = appContext
            )
        }
    }
}
