/*
 * Adapts EditBetPresenterFactory to the EditBetPresenter.Factory interface by forwarding create to
 * get, and wraps the adapter in a Provider.
 */
package com.jaldavex.feature.galsavex.ui.pelmevo

import com.jaldavex.feature.galsavex.ui.BetSlipViewModel
import dagger.internal.InstanceFactory
import javax.inject.Provider

class EditBetPresenterFactory_Factory(
    private val delegateFactory: EditBetPresenterFactory,
) : EditBetPresenter.Factory {
    override fun create(
        betSlipViewModel: BetSlipViewModel,
    ): EditBetPresenter {
        return delegateFactory.get(betSlipViewModel)
    }

    companion object {
        @JvmStatic
        fun createFactoryProvider(
            delegateFactory: EditBetPresenterFactory,
        ): Provider<EditBetPresenter.Factory> {
            // InstanceFactory returns this one adapter on every get, so all consumers of the
            // Provider share it.
            return InstanceFactory.create(EditBetPresenterFactory_Factory(delegateFactory))
        }
    }
}
