/*
 * Adapts CashoutInfoDialogViewModelFactory to the CashoutInfoDialogViewModel.Factory interface by
 * forwarding create to createViewModel.
 */
package com.jaldavex.evtavio.ui.cashout.explain

import dagger.internal.InstanceFactory
import javax.inject.Provider

class CashoutInfoViewModelFactoryImpl(
    private val delegateFactory: CashoutInfoDialogViewModelFactory
) : CashoutInfoDialogViewModel.Factory {
    override fun create(): CashoutInfoDialogViewModel {
        return delegateFactory.createViewModel()
    }

    companion object {
        @JvmStatic
        fun provide(delegateFactory: CashoutInfoDialogViewModelFactory): Provider<CashoutInfoDialogViewModel.Factory> {
            // InstanceFactory wraps this single adapter, so every get on the returned Provider
            // yields the same Factory instance.
            return InstanceFactory.create(
                CashoutInfoViewModelFactoryImpl(
                    delegateFactory
                )
            )
        }
    }
}
