/*
 * Fits the delegate factory to the view model's own Factory interface: create hands the
 * SavedStateHandle on to createViewModel. toProvider wraps one such adapter in a Dagger
 * InstanceFactory, so every injection receives that same adapter.
 */
package com.jaldavex.inappmessage.ui.accountactivationreminderv2

import androidx.lifecycle.SavedStateHandle

class AccountActivationReminderV2ViewModelFactory(
    private val delegateFactory: AccountActivationReminderV2ViewModelDelegateFactory
): AccountActivationReminderV2FullscreenViewModel.Factory {
    override fun create(savedStateHandle: SavedStateHandle):
            AccountActivationReminderV2FullscreenViewModel =
            delegateFactory.createViewModel(savedStateHandle)

    companion object {
        @JvmStatic
        fun toProvider(delegateFactory: AccountActivationReminderV2ViewModelDelegateFactory):
                javax.inject.Provider<AccountActivationReminderV2FullscreenViewModel.Factory> =
                dagger.internal.InstanceFactory.create(AccountActivationReminderV2ViewModelFactory(delegateFactory))
    }
}
