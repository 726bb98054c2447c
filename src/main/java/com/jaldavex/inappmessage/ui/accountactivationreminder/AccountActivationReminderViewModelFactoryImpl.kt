/*
 * Implements the view model's ViewModelFactory interface by forwarding each create call to the
 * delegate factory, which resolves the remaining dependencies. The static create wraps a single
 * instance in Dagger's InstanceFactory, so the returned Provider hands back that same object on
 * every get().
 */
package com.jaldavex.inappmessage.ui.accountactivationreminder

import androidx.lifecycle.SavedStateHandle
import javax.inject.Provider

public class AccountActivationReminderViewModelFactoryImpl(
  private val delegateFactory: AccountActivationReminderDelegateFactory,
) : AccountActivationReminderFullscreenViewModel.ViewModelFactory {
  public override fun create(savedStateHandle: SavedStateHandle):
      AccountActivationReminderFullscreenViewModel = delegateFactory.createViewModel(savedStateHandle)

  public companion object {
    @JvmStatic
    public fun create(delegateFactory: AccountActivationReminderDelegateFactory):
        Provider<AccountActivationReminderFullscreenViewModel.ViewModelFactory> =
        dagger.internal.InstanceFactory.create(AccountActivationReminderViewModelFactoryImpl(delegateFactory))
  }
}
