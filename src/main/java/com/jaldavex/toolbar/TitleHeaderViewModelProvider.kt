/*
 * Builds TitleHeaderViewModel instances from a header configuration. The instance method fetches
 * the Context from the injected provider on each call.
 */
package com.jaldavex.toolbar

import android.content.Context

class TitleHeaderViewModelProvider(private val appContext: inject.Provider<Context>) {

    fun createViewModel(headerConfiguration: TitleHeaderConfiguration) =
        Companion.createViewModel(appContext.get(), headerConfiguration)

    companion object {
        @JvmStatic
        fun create(appContext: inject.Provider<Context>) = TitleHeaderViewModelProvider(appContext)

        // Static path for callers that already hold a Context; the instance method delegates here.
        fun createViewModel(
            appContext: Context,
            headerConfiguration: TitleHeaderConfiguration,
        ) = TitleHeaderViewModel(appContext, headerConfiguration)
    }
}
