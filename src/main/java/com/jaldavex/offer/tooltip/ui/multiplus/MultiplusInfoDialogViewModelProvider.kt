/*
 * Builds Multiplus dialog view models by resolving the Context and BetsSettingsManager Providers
 * on every createViewModel call. It then passes the resolved values to newViewModel, which calls
 * the constructor. create is a static entry that only wraps the two Providers.
 */
package com.jaldavex.offer.tooltip.ui.multiplus

import android.content.Context
import com.jaldavex.user.settings.BetsSettingsManager
import javax.inject.Provider

class MultiplusInfoDialogViewModelProvider(
    private val appContext: Provider<Context>,
    private val betsSettingsManager: Provider<BetsSettingsManager>
) {
    fun createViewModel(): MultiplusInfoDialogViewModel {
        val context = appContext.get()
        val settingsManager = betsSettingsManager.get()
        return newViewModel(context, settingsManager)
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            betsSettingsManager: Provider<BetsSettingsManager>
        ): MultiplusInfoDialogViewModelProvider {
            return MultiplusInfoDialogViewModelProvider(appContext, betsSettingsManager)
        }

        /**
         * The view model subscribes in its init block, so each instance made here starts listening
         * to the settings stream at once.
         */
        fun newViewModel(
            appContext: Context,
            betsSettingsManager: BetsSettingsManager
        ): MultiplusInfoDialogViewModel {
            return MultiplusInfoDialogViewModel(appContext, betsSettingsManager)
        }
    }
}
