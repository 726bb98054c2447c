/*
 * Adapts FingerprintOnboardingViewModelProvider to the
 * FingerprintOnboardingViewModel.ViewModelFactory interface: create() forwards to
 * createViewModel(), and the static create wraps one adapter in a Dagger InstanceFactory, so every
 * get() on that Provider returns the same adapter.
 */
package com.jaldavex.fingerprint.onboarding

import dagger.internal.InstanceFactory
import javax.inject.Provider

class DelegatingViewModelFactory(
  private val delegateFactory: FingerprintOnboardingViewModelProvider,
) : FingerprintOnboardingViewModel.ViewModelFactory {

  override fun create(): FingerprintOnboardingViewModel = delegateFactory.createViewModel()

  companion object {

    @JvmStatic
    fun create(
      delegateFactory: FingerprintOnboardingViewModelProvider,
    ): Provider<FingerprintOnboardingViewModel.ViewModelFactory> =
      InstanceFactory.create(
        DelegatingViewModelFactory(
          delegateFactory = delegateFactory,
        ),
      )
  }
}
