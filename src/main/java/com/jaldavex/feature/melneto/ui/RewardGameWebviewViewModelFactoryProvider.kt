/*
 * Builds RewardGameWebviewViewModel instances from two run-time arguments, the SavedStateHandle
 * and the MelneToCallbacks, plus five dependencies held as Providers. createViewModel calls get on
 * each Provider and hands the results and both arguments to newInstance, which calls the
 * constructor. The companion's create only stores the Providers, so nothing is resolved until a
 * view model is requested.
 */
package com.jaldavex.feature.melneto.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.user.balance.BalanceManager
import app.functional.RewardGameEventParser
import app.functional.RewardGameLoader
import app.functional.SingleProvider
import app.feedback.DialogEvent
import javax.inject.Provider

class RewardGameWebviewViewModelFactoryProvider(
    private val appContext: Provider<Context>,
    private val getRewardGameRewardUseCase: Provider<RewardGameEventParser>,
    private val userMelneToUseCase: Provider<SingleProvider<DialogEvent>>,
    private val getRewardGameUrlUseCase: Provider<RewardGameLoader>,
    private val balanceManager: Provider<BalanceManager>,
) {
    /**
     * All five Providers are resolved afresh on each call, so whether two view models share an
     * instance depends only on how those Providers are scoped.
     */
    fun createViewModel(
        savedStateHandle: SavedStateHandle,
        analyticsManager: MelneToCallbacks,
    ): RewardGameWebviewViewModel =
        newInstance(
            appContext = appContext.get(),
            savedStateHandle = savedStateHandle,
            analyticsManager = analyticsManager,
            getRewardGameRewardUseCase = getRewardGameRewardUseCase.get(),
            userMelneToUseCase = userMelneToUseCase.get(),
            getRewardGameUrlUseCase = getRewardGameUrlUseCase.get(),
            balanceManager = balanceManager.get(),
        )

    companion object {
        // @JvmStatic lets Java callers use create as a static method of the class.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            getRewardGameRewardUseCase: Provider<RewardGameEventParser>,
            userMelneToUseCase: Provider<SingleProvider<DialogEvent>>,
            getRewardGameUrlUseCase: Provider<RewardGameLoader>,
            balanceManager: Provider<BalanceManager>,
        ): RewardGameWebviewViewModelFactoryProvider =
            RewardGameWebviewViewModelFactoryProvider(
                appContext,
                getRewardGameRewardUseCase,
                userMelneToUseCase,
                getRewardGameUrlUseCase,
                balanceManager,
            )

        // The constructor call passes arguments by position, so the order here must match the
        // RewardGameWebviewViewModel constructor. The named arguments in createViewModel protect
        // only this function's own parameters.
        fun newInstance(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            analyticsManager: MelneToCallbacks,
            getRewardGameRewardUseCase: RewardGameEventParser,
            userMelneToUseCase: SingleProvider<DialogEvent>,
            getRewardGameUrlUseCase: RewardGameLoader,
            balanceManager: BalanceManager,
        ): RewardGameWebviewViewModel =
            RewardGameWebviewViewModel(
                appContext,
                savedStateHandle,
                analyticsManager,
                getRewardGameRewardUseCase,
                userMelneToUseCase,
                getRewardGameUrlUseCase,
                balanceManager,
            )
    }
}
