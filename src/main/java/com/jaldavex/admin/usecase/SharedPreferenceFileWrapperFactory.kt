/*
 * Dagger factory for SharedPreferenceFileWrapper. Each get() resolves the Context Provider and
 * builds a new wrapper, whose directory path is computed lazily on first use. create and
 * newInstance expose the same construction statically for generated component code.
 */
package com.jaldavex.admin.usecase

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class SharedPreferenceFileWrapperFactory(
    private val appContext: Provider<Context>
) : Factory<SharedPreferenceFileWrapper> {
    override fun get(): SharedPreferenceFileWrapper =
        newInstance(appContext.get())

    companion object {
        fun newInstance(
            appContext: Context
        ): SharedPreferenceFileWrapper = SharedPreferenceFileWrapper(appContext)

        @JvmStatic
        fun create(
            appContext: Provider<Context>
        ): SharedPreferenceFileWrapperFactory = SharedPreferenceFileWrapperFactory(appContext)
    }
}
