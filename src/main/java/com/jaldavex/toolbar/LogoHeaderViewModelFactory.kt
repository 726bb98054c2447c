/*
 * Builds LogoHeaderViewModel instances from a configuration and a Context. The instance method
 * resolves the Context from its Provider on each call and then delegates to the companion's
 * createViewModel. provideFactory only wraps a Provider into a new factory.
 */
package com.jaldavex.toolbar

import android.content.Context
import javax.inject.Provider

class LogoHeaderViewModelFactory(
    private val appContext: Provider<Context>
) {

    fun createViewModel(configuration: LogoHeaderConfiguration) = createViewModel(
        appContext = appContext.get(),
        configuration = configuration
    )

    companion object {

        @JvmStatic
        fun provideFactory(appContext: Provider<Context>) = LogoHeaderViewModelFactory(
            appContext = appContext
        )

        fun createViewModel(appContext: Context, configuration: LogoHeaderConfiguration) = LogoHeaderViewModel(
            appContext = appContext,
            configuration = configuration
        )
    }
}
