/*
 * Adapts a SuspendedOddsViewModelProvider to the dialog's ViewModelFactory interface and exposes
 * it as a Dagger Provider. The provider always hands out the same factory instance, and each
 * create() call on that factory is forwarded to the delegate's createViewModel.
 */
package com.jaldavex.offer.tooltip.ui.suspendedodds

import dagger.internal.InstanceFactory
import javax.inject.Provider

class SuspendedOddsInfoDialogViewModelProvider(
    private val delegateFactory: SuspendedOddsViewModelProvider
) : SuspendedOddsInfoDialogViewModel.ViewModelFactory {

    override fun create(): SuspendedOddsInfoDialogViewModel {
        return delegateFactory.createViewModel()
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: SuspendedOddsViewModelProvider): Provider<SuspendedOddsInfoDialogViewModel.ViewModelFactory> {
            return InstanceFactory.create(SuspendedOddsInfoDialogViewModelProvider(delegateFactory))
        }
    }
}
