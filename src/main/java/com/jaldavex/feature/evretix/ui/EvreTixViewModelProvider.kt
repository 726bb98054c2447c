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
    private val appContext: n90.a_2<Context>,
    private val getEvreTixUseCase: n90.a_2<GetBettingIncidentUseCase>,
    private val evreTixConverter: n90.a_2<EvreTixStateMapper>,
    private val clearIncidentsUseCase: n90.a_2<ClearIncidentsUseCase>,
    private val validatePaymentApprovalUseCase: n90.a_2<ValidatePaymentApprovalUseCase>,
    private val expectionLogger: n90.a_2<ExceptionReporter>,
    private val balanceManager: n90.a_2<BalanceManager>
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
            appContext: n90.a_2<Context>,
            getEvreTixUseCase: n90.a_2<GetBettingIncidentUseCase>,
            evreTixConverter: n90.a_2<EvreTixStateMapper>,
            clearIncidentsUseCase: n90.a_2<ClearIncidentsUseCase>,
            validatePaymentApprovalUseCase: n90.a_2<ValidatePaymentApprovalUseCase>,
            expectionLogger: n90.a_2<ExceptionReporter>,
            balanceManager: n90.a_2<BalanceManager>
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
