/*
 * Backs the dialog. It reads AlraDorData from the saved state and builds a message from a string
 * template, filling in the minutes since the last login, a plural word and two formatted amounts.
 * The message is rebuilt each time the screen resumes, so the minutes stay current. Continue
 * refreshes the manager and then sends a dismiss effect. Logout runs the logout use case in
 * viewModelScope before it sends the same effect.
 */
package com.jaldavex.alrador.ui

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.FragmentBaseViewModel
import com.jaldavex.feature.login.domain.usecase.LogoutUseCase
import com.jaldavex.alrador.AlraDorManager
import com.jaldavex.alrador.AlraDorStringIds
import com.jaldavex.alrador.AlraDorTextIds
import com.jaldavex.alrador.model.AlraDorData
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import app.providers2.Clock
import viewmodel.AssistedViewModelFactory

class AlraDorDialogViewModel @AssistedInject constructor(
    appContext: Context,
    private val alraDorManager: AlraDorManager,
    private val systemWrapper: Clock,
    private val logoutUseCase: LogoutUseCase,
    @Assisted savedStateHandle: SavedStateHandle,
    private val currencyFormatter: CurrencyFormatter,
) : FragmentBaseViewModel<AlraDorDialogViewState, AlraDorUiAction>(
        appContext,
        AlraDorDialogViewState(),
    ) {

    @AssistedFactory
    interface ViewModelFactory : AssistedViewModelFactory<AlraDorDialogViewModel>

    companion object {
        /**
         * The key must match the one read from savedStateHandle below.
         */
        fun createArguments(alraDorData: AlraDorData): Bundle = bundleOf("alraDorData" to alraDorData)
    }

    /**
     * The not-null assertion makes construction throw if the key is absent, so the arguments must
     * come from createArguments.
     */
    private val alraDorData =
        savedStateHandle.get<AlraDorData>("alraDorData")!!
    private val messageTemplate = getString(AlraDorStringIds.alraDorLimit)
    /**
     * Both amounts are fixed at construction, and only the minutes are recomputed for each
     * message.
     */
    private val stakeAmount = alraDorData.transactions.winnings
    private val lossAmount = alraDorData.transactions.losses

    private fun formatMessage(): String {
        // Minutes is used twice: as the first format argument, and as an Int for the plural
        // quantity. For example, 90 picks the plural form for 90.
        val minutes = alraDorData.minutesSinceLastLogin(systemWrapper)
        // The template's placeholders must take, in order, the minutes, the plural word, then the
        // winnings and losses, each formatted with two decimals.
        return String.format(
            messageTemplate,
            minutes,
            getPluralString(
                AlraDorTextIds.alraDorTitle,
                minutes.toInt(),
            ),
            currencyFormatter.formatAmount(AmountFormat.TWO_DECIMALS, stakeAmount),
            currencyFormatter.formatAmount(AmountFormat.TWO_DECIMALS, lossAmount),
        )
    }

    private fun dismissAlraDor() {
        alraDorManager.refresh()
    }

    /**
     * The message is rebuilt on each resume, not on every composition.
     */
    override fun onResumed() = updateViewState { it.copy(message = formatMessage()) }

    sealed interface AlraDorAction {
        data object Continue : AlraDorAction
        data object Logout : AlraDorAction
    }

    /**
     * Both branches end with the same dismiss effect. For Logout the effect is sent only after
     * logout() returns, so an exception from logout leaves the dialog open.
     */
    fun onAction(action: AlraDorAction) {
        when (action) {
            is AlraDorAction.Continue -> {
                // The manager is refreshed before the dialog is asked to dismiss.
                dismissAlraDor()
                sendEffect(AlraDorUiAction.DismissAction.INSTANCE)
            }
            is AlraDorAction.Logout -> viewModelScope.launch {
                logoutUseCase.logout()
                sendEffect(AlraDorUiAction.DismissAction.INSTANCE)
            }
        }
    }

    /**
     * This refreshes the manager but, unlike the Continue action, sends no dismiss effect.
     */
    fun onContinue() = dismissAlraDor()
    /**
     * Only this sets showBottomSheet, and nothing in this class sets it back to false.
     */
    fun showLogoutPrompt() = updateViewState { it.copy(showBottomSheet = true) }
}
