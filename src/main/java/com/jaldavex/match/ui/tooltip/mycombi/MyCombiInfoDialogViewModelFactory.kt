/*
 * Builds MyCombiInfoDialogViewModel instances, either from a Context provider that is resolved on
 * each call or from a Context passed in directly.
 */
package com.jaldavex.match.ui.tooltip.mycombi

import android.content.Context

class MyCombiInfoDialogViewModelFactory(
    private val appContext: javax.inject.Provider<Context>
) {

    /**
     * Resolves the provider again on every call, so each call returns a new view model.
     */
    fun createViewModel() =
        createViewModel(appContext.get())

    companion object {
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>
        ) = MyCombiInfoDialogViewModelFactory(appContext)

        fun createViewModel(
            appContext: Context
        ) = MyCombiInfoDialogViewModel(appContext)

    }
}
