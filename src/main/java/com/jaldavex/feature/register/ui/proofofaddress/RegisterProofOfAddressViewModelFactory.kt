/*
 * Builds RegisterProofOfAddressViewModel instances from javax.inject Providers. create wraps the
 * three providers in a factory. Each get call pulls a value from every provider and hands them to
 * newInstance, which calls the constructor. Whether repeated get calls share a Context, use case
 * or analytics manager therefore depends on the providers passed in.
 */
package com.jaldavex.feature.register.ui.proofofaddress

import android.content.Context
import com.jaldavex.feature.register.domain.usecase.FetchRegisterTypeUseCase
import javax.inject.Provider
import analytics.RegisterAnalyticsManager

class RegisterProofOfAddressViewModelFactory(
    private val appContext: Provider<Context>,
    private val checkDocumentsUseCase: Provider<FetchRegisterTypeUseCase>,
    private val registerAnalyticsManager: Provider<RegisterAnalyticsManager>
) {
    /**
     * Returns a new view model on every call; nothing is cached here.
     */
    fun get(): RegisterProofOfAddressViewModel {
        return newInstance(
            appContext = appContext.get(),
            checkDocumentsUseCase = checkDocumentsUseCase.get(),
            registerAnalyticsManager = registerAnalyticsManager.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            checkDocumentsUseCase: Provider<FetchRegisterTypeUseCase>,
            registerAnalyticsManager: Provider<RegisterAnalyticsManager>
        ): RegisterProofOfAddressViewModelFactory = RegisterProofOfAddressViewModelFactory(
            appContext = appContext,
            checkDocumentsUseCase = checkDocumentsUseCase,
            registerAnalyticsManager = registerAnalyticsManager
        )

        /**
         * Lets callers that already hold the dependencies skip the providers.
         */
        fun newInstance(
            appContext: Context,
            checkDocumentsUseCase: FetchRegisterTypeUseCase,
            registerAnalyticsManager: RegisterAnalyticsManager
        ): RegisterProofOfAddressViewModel = RegisterProofOfAddressViewModel(
            appContext = appContext,
            checkDocumentsUseCase = checkDocumentsUseCase,
            registerAnalyticsManager = registerAnalyticsManager
        )
    }
}
