package com.jaldavex.inappmessage.ui.accountactivationreminder

import androidx.lifecycle.SavedStateHandle
import n90.a_2

/**
 * Adapts the delegate factory to the ViewModelFactory interface, forwarding the handle unchanged.
 */
public class AccountActivationReminderViewModelFactoryImpl(
  private val delegateFactory: AccountActivationReminderDelegateFactory,
) : AccountActivationReminderFullscreenViewModel.ViewModelFactory {
  public override fun create(savedStateHandle: SavedStateHandle):
      AccountActivationReminderFullscreenViewModel = delegateFactory.createViewModel(savedStateHandle)

  public companion object {
    @JvmStatic
    public fun create(delegateFactory: AccountActivationReminderDelegateFactory):
        a_2<AccountActivationReminderFullscreenViewModel.ViewModelFactory> =
        dagger.internal.InstanceFactory.create(AccountActivationReminderViewModelFactoryImpl(delegateFactory))
  }
}
