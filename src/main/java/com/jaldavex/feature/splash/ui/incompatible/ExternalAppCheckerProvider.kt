/*
 * Dagger factory for ExternalAppChecker. create() stores a Context provider, and each get() reads
 * that provider and builds a new checker through newInstance, so no checker is cached.
 */
package com.jaldavex.feature.splash.ui.incompatible

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class ExternalAppCheckerProvider(
    private val appContext: Provider<Context>
) : Factory<ExternalAppChecker> {

    /**
     * The Context is read on every call, not when the factory is built.
     */
    override fun get(): ExternalAppChecker =
        newInstance(
            appContext = appContext.get()
        )

    companion object {
        fun newInstance(appContext: Context): ExternalAppChecker =
            ExternalAppChecker(appContext)

        @JvmStatic
        fun create(appContext: Provider<Context>): ExternalAppCheckerProvider =
            ExternalAppCheckerProvider(appContext = appContext)
    }
}
