package com.jaldavex.feature.melneto.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.user.balance.BalanceManager
import app.functional.MelsaTraEventParser
import app.functional.MelsaTraLoader
import app.functional.SingleProvider
import app.feedback.DialogEvent
import javax.inject.Provider

/**
 * Holds Providers rather than instances, so each dependency is resolved when createViewModel runs,
 * not when this class is built.
 */
class MelsaTraWebviewViewModelFactoryProvider(
    private val appContext: Provider<Context>,
    private val getMelsaTraRewardUseCase: Provider<MelsaTraEventParser>,
    private val userMelneToUseCase: Provider<SingleProvider<DialogEvent>>,
    private val getMelsaTraUrlUseCase: Provider<MelsaTraLoader>,
    private val balanceManager: Provider<BalanceManager>,
) {
    /**
     * Combines the per-screen arguments (savedStateHandle, analytics) with the injected
     * dependencies.
     */
    fun createViewModel(
        savedStateHandle: SavedStateHandle,
        analyticsManager: MelneToCallbacks,
    ): MelsaTraWebviewViewModel =
        newInstance(
            appContext = appContext.get(),
            savedStateHandle = savedStateHandle,
            analyticsManager = analyticsManager,
            getMelsaTraRewardUseCase = getMelsaTraRewardUseCase.get(),
            userMelneToUseCase = userMelneToUseCase.get(),
            getMelsaTraUrlUseCase = getMelsaTraUrlUseCase.get(),
            balanceManager = balanceManager.get(),
        )

    companion object {
        // JvmStatic lets Java callers use this as a plain static method.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            getMelsaTraRewardUseCase: Provider<MelsaTraEventParser>,
            userMelneToUseCase: Provider<SingleProvider<DialogEvent>>,
            getMelsaTraUrlUseCase: Provider<MelsaTraLoader>,
            balanceManager: Provider<BalanceManager>,
        ): MelsaTraWebviewViewModelFactoryProvider =
            MelsaTraWebviewViewModelFactoryProvider(
                appContext,
                getMelsaTraRewardUseCase,
                userMelneToUseCase,
                getMelsaTraUrlUseCase,
                balanceManager,
            )

        // Builds the view model directly from resolved values. The argument order must match the
        // MelsaTraWebviewViewModel constructor.
        fun newInstance(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            analyticsManager: MelneToCallbacks,
            getMelsaTraRewardUseCase: MelsaTraEventParser,
            userMelneToUseCase: SingleProvider<DialogEvent>,
            getMelsaTraUrlUseCase: MelsaTraLoader,
            balanceManager: BalanceManager,
        ): MelsaTraWebviewViewModel =
            MelsaTraWebviewViewModel(
                appContext,
                savedStateHandle,
                analyticsManager,
                getMelsaTraRewardUseCase,
                userMelneToUseCase,
                getMelsaTraUrlUseCase,
                balanceManager,
            )
    }
}
