/*
 * Adapts a RegisterProofOfIdViewModelProvider to the RegisterProofOfIdViewModel.Host interface by
 * forwarding each create call to it, and wraps one such adapter in a Dagger provider so it can be
 * injected.
 */
package com.jaldavex.feature.register.ui.proofofid

import androidx.lifecycle.SavedStateHandle

/**
 * [RegisterProofOfIdViewModel.Host] that delegates view model creation to a
 * [RegisterProofOfIdViewModelProvider].
 */
public class RegisterProofOfIdViewModelFactoryImpl(
    private val delegateFactory: RegisterProofOfIdViewModelProvider
) : RegisterProofOfIdViewModel.Host {
  public override fun create(savedStateHandle: SavedStateHandle): RegisterProofOfIdViewModel =
      delegateFactory.createViewModel(savedStateHandle = savedStateHandle)

  public companion object {
    @JvmStatic
    public fun createFactoryProvider(delegateFactory: RegisterProofOfIdViewModelProvider):
        javax.inject.Provider<RegisterProofOfIdViewModel.Host> =
        dagger.internal.InstanceFactory.create(RegisterProofOfIdViewModelFactoryImpl(delegateFactory))
  }
}
