/*
 * Builds a PreferencesHolder for Dagger: get resolves the injected Context provider and passes the
 * context to createHolder. Nothing is cached, so each get call constructs a new holder, and with
 * it a new DataStore.
 */
package com.jaldavex.core.storage.datastore

import android.content.Context

class PreferencesHolderProvider(
    private val appContext: javax.inject.Provider<Context>
) : dagger.internal.Factory<PreferencesHolder> {

    companion object {
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
        ): PreferencesHolderProvider {
            return PreferencesHolderProvider(appContext)
        }

        fun createHolder(
            appContext: Context
        ): PreferencesHolder {
            return PreferencesHolder(appContext)
        }
    }

    override fun get(): PreferencesHolder {
        return createHolder(appContext.get())
    }
}
