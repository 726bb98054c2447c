package com.jaldavex.feature.evretix.ui

import android.content.Context
import com.jaldavex.user.balance.BalanceManager
import errorreporting.ExceptionReporter
import usecase.ClearIncidentsUseCase
import usecase.GetBettingIncidentUseCase
import usecase.ValidatePaymentApprovalUseCase

/**
 * Keeps the dependencies wrapped and unwraps them only when a view model is requested.
 */
class EvreTixViewModelProvider(
    private val appContext: javax.inject.Provider<Context>,
    private val getEvreTixUseCase: javax.inject.Provider<GetBettingIncidentUseCase>,
    private val evreTixConverter: javax.inject.Provider<EvreTixStateMapper>,
    private val clearIncidentsUseCase: javax.inject.Provider<ClearIncidentsUseCase>,
    private val validatePaymentApprovalUseCase: javax.inject.Provider<ValidatePaymentApprovalUseCase>,
    private val expectionLogger: javax.inject.Provider<ExceptionReporter>,
    private val balanceManager: javax.inject.Provider<BalanceManager>
) {

    /**
     * Each call fetches all seven dependencies and returns a distinct EvreTixViewModel, so
     * two calls never share an instance.
     */
    fun createViewModel(): EvreTixViewModel {
        return createViewModel(
            appContext.get(),
            getEvreTixUseCase.get(),
            evreTixConverter.get(),
            clearIncidentsUseCase.get(),
            validatePaymentApprovalUseCase.get(),
            expectionLogger.get(),
            balanceManager.get()
        )
    }

    companion object {
        /**
         * Arguments are passed on positionally in the same order they are received.
         */
        fun createViewModel(
            appContext: Context,
            getEvreTixUseCase: GetBettingIncidentUseCase,
            evreTixConverter: EvreTixStateMapper,
            clearIncidentsUseCase: ClearIncidentsUseCase,
            validatePaymentApprovalUseCase: ValidatePaymentApprovalUseCase,
            expectionLogger: ExceptionReporter,
            balanceManager: BalanceManager
        ): EvreTixViewModel {
            return EvreTixViewModel(
                appContext,
                getEvreTixUseCase,
                evreTixConverter,
                clearIncidentsUseCase,
                validatePaymentApprovalUseCase,
                expectionLogger,
                balanceManager
            )
        }

        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            getEvreTixUseCase: javax.inject.Provider<GetBettingIncidentUseCase>,
            evreTixConverter: javax.inject.Provider<EvreTixStateMapper>,
            clearIncidentsUseCase: javax.inject.Provider<ClearIncidentsUseCase>,
            validatePaymentApprovalUseCase: javax.inject.Provider<ValidatePaymentApprovalUseCase>,
            expectionLogger: javax.inject.Provider<ExceptionReporter>,
            balanceManager: javax.inject.Provider<BalanceManager>
        ): EvreTixViewModelProvider {
            return EvreTixViewModelProvider(
                appContext,
                getEvreTixUseCase,
                evreTixConverter,
                clearIncidentsUseCase,
                validatePaymentApprovalUseCase,
                expectionLogger,
                balanceManager
            )
        }
    }
}
