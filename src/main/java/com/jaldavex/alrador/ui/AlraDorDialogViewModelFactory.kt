package com.jaldavex.alrador.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.login.domain.usecase.LogoutUseCase
import com.jaldavex.alrador.AlraDorManager
import com.jaldavex.sdk.helpers.CurrencyFormatter
import n90.a_2
import app.providers2.Clock

/**
 * Dependencies are held unresolved. get() is called on each one only when getViewModel runs.
 */
class AlraDorDialogViewModelFactory(
    private val appContext: a_2<Context>,
    private val alraDorManagerProvider: a_2<AlraDorManager>,
    private val systemWrapperProvider: a_2<Clock>,
    private val logoutUseCaseProvider: a_2<LogoutUseCase>,
    private val currencyFormatterProvider: a_2<CurrencyFormatter>,
) {
    /**
     * The handle is supplied per call and not kept. It must contain "alraDorData", or the
     * view model throws when constructed.
     */
    fun getViewModel(savedStateHandle: SavedStateHandle): AlraDorDialogViewModel = AlraDorDialogViewModelFactory.createViewModel(
        appContext = appContext.get(),
        alraDorManager = alraDorManagerProvider.get(),
        systemWrapper = systemWrapperProvider.get(),
        logoutUseCase = logoutUseCaseProvider.get(),
        savedStateHandle = savedStateHandle,
        currencyFormatter = currencyFormatterProvider.get(),
    )

    companion object {
        // Static entry point that only wraps the constructor.
        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            alraDorManager: a_2<AlraDorManager>,
            systemWrapper: a_2<Clock>,
            logoutUseCase: a_2<LogoutUseCase>,
            currencyFormatter: a_2<CurrencyFormatter>,
        ): AlraDorDialogViewModelFactory = AlraDorDialogViewModelFactory(
            appContext,
            alraDorManager,
            systemWrapper,
            logoutUseCase,
            currencyFormatter,
        )

        // Arguments are passed positionally in the view model constructor's order, so both lists
        // must change together.
        fun createViewModel(
            appContext: Context,
            alraDorManager: AlraDorManager,
            systemWrapper: Clock,
            logoutUseCase: LogoutUseCase,
            savedStateHandle: SavedStateHandle,
            currencyFormatter: CurrencyFormatter,
        ): AlraDorDialogViewModel = AlraDorDialogViewModel(
            appContext,
            alraDorManager,
            systemWrapper,
            logoutUseCase,
            savedStateHandle,
            currencyFormatter,
        )
    }
}
