/*
 * Assembles a BettingIncidentViewModel from seven injected dependencies in the style of a Dagger
 * factory, though the class implements no factory interface. The no-argument createViewModel reads
 * every provider and forwards the results to the companion's createViewModel, which calls the
 * view-model constructor. create only wraps the seven providers in a new instance of this class.
 */
package com.jaldavex.feature.evretix.ui

import android.content.Context
import com.jaldavex.user.balance.BalanceManager
import errorreporting.ExceptionReporter
import usecase.ClearIncidentsUseCase
import usecase.GetBettingIncidentUseCase
import usecase.ValidatePaymentApprovalUseCase

/**
 * Each field holds a provider rather than a value, so a dependency is resolved only when a view
 * model is requested, not when this class is built.
 */
class BettingIncidentViewModelProvider(
    private val appContext: javax.inject.Provider<Context>,
    private val getBettingIncidentUseCase: javax.inject.Provider<GetBettingIncidentUseCase>,
    private val bettingIncidentConverter: javax.inject.Provider<BettingIncidentStateMapper>,
    private val clearIncidentsUseCase: javax.inject.Provider<ClearIncidentsUseCase>,
    private val validatePaymentApprovalUseCase: javax.inject.Provider<ValidatePaymentApprovalUseCase>,
    private val expectionLogger: javax.inject.Provider<ExceptionReporter>,
    private val balanceManager: javax.inject.Provider<BalanceManager>
) {

    /**
     * Every call resolves all seven providers again, so each call returns a new view model built
     * from whatever instances the providers return at that moment.
     */
    fun createViewModel(): BettingIncidentViewModel {
        return createViewModel(
            appContext.get(),
            getBettingIncidentUseCase.get(),
            bettingIncidentConverter.get(),
            clearIncidentsUseCase.get(),
            validatePaymentApprovalUseCase.get(),
            expectionLogger.get(),
            balanceManager.get()
        )
    }

    companion object {
        /**
         * The arguments go to the constructor by position, in the order they are declared here.
         * Callers that already hold resolved instances can use this form and skip the providers.
         */
        fun createViewModel(
            appContext: Context,
            getBettingIncidentUseCase: GetBettingIncidentUseCase,
            bettingIncidentConverter: BettingIncidentStateMapper,
            clearIncidentsUseCase: ClearIncidentsUseCase,
            validatePaymentApprovalUseCase: ValidatePaymentApprovalUseCase,
            expectionLogger: ExceptionReporter,
            balanceManager: BalanceManager
        ): BettingIncidentViewModel {
            return BettingIncidentViewModel(
                appContext,
                getBettingIncidentUseCase,
                bettingIncidentConverter,
                clearIncidentsUseCase,
                validatePaymentApprovalUseCase,
                expectionLogger,
                balanceManager
            )
        }

        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            getBettingIncidentUseCase: javax.inject.Provider<GetBettingIncidentUseCase>,
            bettingIncidentConverter: javax.inject.Provider<BettingIncidentStateMapper>,
            clearIncidentsUseCase: javax.inject.Provider<ClearIncidentsUseCase>,
            validatePaymentApprovalUseCase: javax.inject.Provider<ValidatePaymentApprovalUseCase>,
            expectionLogger: javax.inject.Provider<ExceptionReporter>,
            balanceManager: javax.inject.Provider<BalanceManager>
        ): BettingIncidentViewModelProvider {
            return BettingIncidentViewModelProvider(
                appContext,
                getBettingIncidentUseCase,
                bettingIncidentConverter,
                clearIncidentsUseCase,
                validatePaymentApprovalUseCase,
                expectionLogger,
                balanceManager
            )
        }
    }
}
