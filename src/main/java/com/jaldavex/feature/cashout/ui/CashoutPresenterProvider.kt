/*
 * Adapts CashoutPresenterFactory to the CashoutViewModel.CashoutEvents interface. createProvider
 * wraps a single adapter in an InstanceFactory provider, and each create() call delegates to the
 * factory for a new view model.
 */
package com.jaldavex.feature.cashout.ui

import provider.InstanceFactory

class CashoutPresenterProvider(private val delegateFactory: CashoutPresenterFactory) :
    CashoutViewModel.CashoutEvents {

    companion object {
        @JvmStatic
        fun createProvider(delegateFactory: CashoutPresenterFactory): inject.Provider<CashoutPresenterProvider> {
            return InstanceFactory.create(CashoutPresenterProvider(delegateFactory))
        }
    }

    override fun create(): CashoutViewModel {
        return delegateFactory.createCashoutPresenter()
    }
}
