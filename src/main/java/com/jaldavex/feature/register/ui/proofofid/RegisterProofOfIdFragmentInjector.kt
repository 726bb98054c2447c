/*
 * Sets the two factory properties of a RegisterProofOfIdFragment from outside the fragment; each
 * static method assigns one field of the given instance and returns nothing.
 */
package com.jaldavex.feature.register.ui.proofofid

import com.jaldavex.feature.register.ui.RegisterViewModel

/**
 * Sets the injected factories on a [RegisterProofOfIdFragment].
 */
public abstract class RegisterProofOfIdFragmentInjector {
  public companion object {
    @JvmStatic
    public fun injectViewModelFactory(instance: RegisterProofOfIdFragment,
        viewModelFactory: RegisterProofOfIdViewModel.Host): Unit {
      // Replaces any factory already set on this instance.
      instance.viewModelFactory = viewModelFactory
    }

    @JvmStatic
    public
        fun injectActivityViewModelFactory(instance: RegisterProofOfIdFragment,
        activityViewModelFactory: RegisterViewModel.Factory): Unit {
      instance.activityViewModelFactory = activityViewModelFactory
    }
  }
}
