/*
 * Dagger Factory for AppFlagHolder. get() resolves the context from the provider and builds a new
 * holder on every call, with no caching, so each instance computes its flag afresh.
 */
package com.jaldavex.sdk.extension

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class FlagHolderProvider(private val appContext: Provider<Context>) : Factory<AppFlagHolder> {

    override fun get(): AppFlagHolder {
        return createFlagHolder(appContext.get())
    }

    companion object {

        @JvmStatic
        fun create(
            appContext: Provider<Context>,
        ) = FlagHolderProvider(appContext)

        fun createFlagHolder(appContext: Context): AppFlagHolder {
            return AppFlagHolder(appContext)
        }
    }
}
