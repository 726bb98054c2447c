/*
 * Static setters that place the fragment's own view model factory and the activity-level view
 * model factory onto a RegisterPhoneNumberFragment instance.
 */
package com.jaldavex.feature.register.ui.phonenumber

import com.jaldavex.feature.register.ui.RegisterViewModel

/**
 * Injects the view model factories into [RegisterPhoneNumberFragment].
 */
public abstract class RegisterPhoneNumberFragmentFactories {
  public companion object {
    @JvmStatic
    public fun injectViewModelFactory(
      instance: RegisterPhoneNumberFragment,
      viewModelFactory: RegisterPhoneNumberViewModel.Factory,
    ) {
      // Plain field assignment with no checks; a later call replaces the earlier factory.
      instance.viewModelFactory = viewModelFactory
    }

    @JvmStatic
    public fun injectActivityViewModelFactory(
      instance: RegisterPhoneNumberFragment,
      activityViewModelFactory: RegisterViewModel.Factory,
    ) {
      instance.activityViewModelFactory = activityViewModelFactory
    }
  }
}
