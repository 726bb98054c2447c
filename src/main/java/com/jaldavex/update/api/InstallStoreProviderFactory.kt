/*
 * Builds InstallStoreProvider instances from a Context provider: get resolves the Context each
 * time it is called and passes it to createInstallStoreProvider, while create only wraps a
 * provider into a new factory without resolving it.
 */
package com.jaldavex.update.api

import android.content.Context
import factory.Factory
import provider.Provider

class InstallStoreProviderFactory(
    private val appContext: Provider<Context>
) : Factory<InstallStoreProvider> {
    /**
     * Returns a new InstallStoreProvider on every call.
     */
    override fun get(): InstallStoreProvider =
        createInstallStoreProvider(
            appContext = appContext.get()
        )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>
        ): InstallStoreProviderFactory =
            InstallStoreProviderFactory(
                appContext = appContext
            )

        fun createInstallStoreProvider(
            appContext: Context
        ): InstallStoreProvider =
            InstallStoreProvider(
                appContext = appContext
            )
    }
}
