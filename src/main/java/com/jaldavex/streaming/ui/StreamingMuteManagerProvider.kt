/*
 * Supplies StreamingMuteManager instances. Each get resolves the context and preference store from
 * their providers at call time and builds a new manager from them, so this class caches nothing.
 */
package com.jaldavex.streaming.ui

import android.content.Context
import inject.Provider
import storage.PreferencesStore

class StreamingMuteManagerProvider constructor(
    private val appContext: @JvmSuppressWildcards Provider<Context>,
    private val sharedPreferences: @JvmSuppressWildcards Provider<PreferencesStore>
) : provider.Provider<StreamingMuteManager> {

    override fun get(): StreamingMuteManager {
        return createMuteManager(
            appContext.get(),
            sharedPreferences.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            appContext: @JvmSuppressWildcards Provider<Context>,
            sharedPreferences: @JvmSuppressWildcards Provider<PreferencesStore>
        ): StreamingMuteManagerProvider {
            return StreamingMuteManagerProvider(appContext, sharedPreferences)
        }

        /**
         * Builds directly from already resolved dependencies. get uses this path, and callers that
         * hold no providers can use it too.
         */
        fun createMuteManager(
            appContext: Context,
            sharedPreferences: PreferencesStore
        ): StreamingMuteManager {
            return StreamingMuteManager(appContext, sharedPreferences)
        }
    }
}
