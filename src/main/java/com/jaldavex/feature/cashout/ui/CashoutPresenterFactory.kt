/*
 * Builds CashoutViewModel instances from eight injected dependencies, held as providers rather
 * than resolved objects. A CashoutPresenterFactory is created through newFactory, and each
 * createCashoutPresenter call resolves every provider with get() and hands the results to
 * newPresenter, which passes them positionally to the CashoutViewModel constructor. Because all
 * eight parameter types differ, a reordered argument list fails to compile rather than wiring in
 * the wrong dependency.
 */
package com.jaldavex.feature.cashout.ui

import android.content.Context
import app.cashout.analytics.CashoutAnalytics
import refresh.WithdrawalRepository
import com.jaldavex.feature.cashout.usecase.GetCashoutConfirmationSettingsUseCase
import com.jaldavex.feature.cashout.usecase.NotifyCashoutPlacedUseCase
import com.jaldavex.feature.cashout.usecase.SaveCashoutConfirmationSettingsUseCase
import com.jaldavex.feature.cashout.usecase.SetCashoutSuccessUseCase

/**
 * Storing providers instead of instances defers resolution until a presenter is requested, so
 * constructing the factory calls no provider's get().
 */
class CashoutPresenterFactory(
    private val appContext: inject.Provider<Context>,
    private val cashoutRepository: inject.Provider<WithdrawalRepository>,
    private val analyticsManager: inject.Provider<CashoutAnalytics>,
    private val notifyCashoutPlacedUseCase: inject.Provider<NotifyCashoutPlacedUseCase>,
    private val getCashoutConfirmationSettingsUseCase: inject.Provider<GetCashoutConfirmationSettingsUseCase>,
    private val saveCashoutConfirmationSettingsUseCase: inject.Provider<SaveCashoutConfirmationSettingsUseCase>,
    private val cashoutViewStateConverter: inject.Provider<CashoutViewStateConverter>,
    private val setCashoutSuccessUseCase: inject.Provider<SetCashoutSuccessUseCase>
) {

    /**
     * Each call returns a new CashoutViewModel. Whether its dependencies are fresh or shared with
     * earlier view models depends on what each provider's get() returns, which this class does not
     * decide.
     */
    fun createCashoutPresenter(): CashoutViewModel {
        return newPresenter(
            appContext.get(),
            cashoutRepository.get(),
            analyticsManager.get(),
            notifyCashoutPlacedUseCase.get(),
            getCashoutConfirmationSettingsUseCase.get(),
            saveCashoutConfirmationSettingsUseCase.get(),
            cashoutViewStateConverter.get(),
            setCashoutSuccessUseCase.get()
        )
    }

    companion object {
        /**
         * JvmStatic exposes newFactory to Java callers as a static method of
         * CashoutPresenterFactory, not only through the Companion instance.
         */
        @JvmStatic
        fun newFactory(
            appContext: inject.Provider<Context>,
            cashoutRepository: inject.Provider<WithdrawalRepository>,
            analyticsManager: inject.Provider<CashoutAnalytics>,
            notifyCashoutPlacedUseCase: inject.Provider<NotifyCashoutPlacedUseCase>,
            getCashoutConfirmationSettingsUseCase: inject.Provider<GetCashoutConfirmationSettingsUseCase>,
            saveCashoutConfirmationSettingsUseCase: inject.Provider<SaveCashoutConfirmationSettingsUseCase>,
            cashoutViewStateConverter: inject.Provider<CashoutViewStateConverter>,
            setCashoutSuccessUseCase: inject.Provider<SetCashoutSuccessUseCase>
        ): CashoutPresenterFactory {
            return CashoutPresenterFactory(
                appContext,
                cashoutRepository,
                analyticsManager,
                notifyCashoutPlacedUseCase,
                getCashoutConfirmationSettingsUseCase,
                saveCashoutConfirmationSettingsUseCase,
                cashoutViewStateConverter,
                setCashoutSuccessUseCase
            )
        }

        /**
         * Takes already-resolved instances, so a view model can be built without any providers.
         * createCashoutPresenter routes through here, so a change to the constructor call is made
         * in this one place.
         */
        fun newPresenter(
            appContext: Context,
            cashoutRepository: WithdrawalRepository,
            analyticsManager: CashoutAnalytics,
            notifyCashoutPlacedUseCase: NotifyCashoutPlacedUseCase,
            getCashoutConfirmationSettingsUseCase: GetCashoutConfirmationSettingsUseCase,
            saveCashoutConfirmationSettingsUseCase: SaveCashoutConfirmationSettingsUseCase,
            cashoutViewStateConverter: CashoutViewStateConverter,
            setCashoutSuccessUseCase: SetCashoutSuccessUseCase
        ): CashoutViewModel {
            return CashoutViewModel(
                appContext,
                cashoutRepository,
                analyticsManager,
                notifyCashoutPlacedUseCase,
                getCashoutConfirmationSettingsUseCase,
                saveCashoutConfirmationSettingsUseCase,
                cashoutViewStateConverter,
                setCashoutSuccessUseCase
            )
        }
    }
}
