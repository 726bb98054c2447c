/*
 * Builds AlraDorDialogViewModel instances from injected providers. Each getViewModel call invokes
 * get() on every provider and combines the results with the caller's SavedStateHandle. The static
 * create method builds the factory from its providers and can be called from Java. createViewModel
 * is the direct constructor call that getViewModel delegates to.
 */
package com.jaldavex.alrador.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.login.domain.usecase.LogoutUseCase
import com.jaldavex.alrador.AlraDorManager
import com.jaldavex.sdk.helpers.CurrencyFormatter
import javax.inject.Provider
import app.providers2.Clock

class AlraDorDialogViewModelFactory(
    private val appContext: Provider<Context>,
    private val alraDorManagerProvider: Provider<AlraDorManager>,
    private val systemWrapperProvider: Provider<Clock>,
    private val logoutUseCaseProvider: Provider<LogoutUseCase>,
    private val currencyFormatterProvider: Provider<CurrencyFormatter>,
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

    /**
     * These statics let the factory and the view model be built without an instance, from Java or
     * Kotlin.
     */
    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            alraDorManager: Provider<AlraDorManager>,
            systemWrapper: Provider<Clock>,
            logoutUseCase: Provider<LogoutUseCase>,
            currencyFormatter: Provider<CurrencyFormatter>,
        ): AlraDorDialogViewModelFactory = AlraDorDialogViewModelFactory(
            appContext,
            alraDorManager,
            systemWrapper,
            logoutUseCase,
            currencyFormatter,
        )

        // The arguments are passed by position, so they must follow the view model constructor's
        // order, with savedStateHandle fifth and currencyFormatter last.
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
