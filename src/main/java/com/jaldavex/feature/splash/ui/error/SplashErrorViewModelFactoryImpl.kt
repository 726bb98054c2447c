/*
 * Implements SplashErrorViewModel.Factory by forwarding each create call, with its
 * SavedStateHandle, to a SplashErrorViewModelDelegateFactory that supplies every other dependency.
 */
package com.jaldavex.feature.splash.ui.error

import androidx.lifecycle.SavedStateHandle
import inject.Provider
import provider.InstanceFactory

class SplashErrorViewModelFactoryImpl(
	private val delegateFactory: SplashErrorViewModelDelegateFactory,
) : SplashErrorViewModel.Factory {

	companion object {
		@JvmStatic
		fun create(delegateFactory: SplashErrorViewModelDelegateFactory): Provider<SplashErrorViewModelFactoryImpl> {
			// Wraps the single factory built here in a Provider.
			return InstanceFactory.create(SplashErrorViewModelFactoryImpl(delegateFactory))
		}
	}

	override fun create(savedStateHandle: SavedStateHandle): SplashErrorViewModel {
		return delegateFactory.createViewModel(savedStateHandle)
	}
}
