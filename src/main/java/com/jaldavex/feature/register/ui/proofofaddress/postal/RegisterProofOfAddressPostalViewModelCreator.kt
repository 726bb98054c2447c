/*
 * Builds RegisterProofOfAddressPostalViewModel objects from an application Context and a
 * RegisterAnalyticsManager, each held as a javax.inject Provider. createViewModel resolves both
 * providers at call time and passes the results to newInstance, which calls the view model's
 * constructor directly.
 */
package com.jaldavex.feature.register.ui.proofofaddress.postal

import analytics.RegisterAnalyticsManager
import android.content.Context
import javax.inject.Provider

class RegisterProofOfAddressPostalViewModelCreator(
    private val appContext: Provider<Context>,
    private val registerAnalyticsManager: Provider<RegisterAnalyticsManager>
) {
    fun createViewModel(): RegisterProofOfAddressPostalViewModel {
        return newInstance(appContext.get(), registerAnalyticsManager.get())
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            registerAnalyticsManager: Provider<RegisterAnalyticsManager>
        ): RegisterProofOfAddressPostalViewModelCreator {
            return RegisterProofOfAddressPostalViewModelCreator(
                appContext,
                registerAnalyticsManager
            )
        }

        /**
         * Takes resolved dependencies rather than providers, so it can build a view model without
         * going through createViewModel.
         */
        fun newInstance(
            appContext: Context,
            registerAnalyticsManager: RegisterAnalyticsManager
        ): RegisterProofOfAddressPostalViewModel {
            return RegisterProofOfAddressPostalViewModel(
                appContext,
                registerAnalyticsManager
            )
        }
    }
}
