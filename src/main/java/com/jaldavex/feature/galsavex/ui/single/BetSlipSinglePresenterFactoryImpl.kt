/*
 * Implements SingleJalveDorPresenter.Factory by passing each view model directly to the delegate,
 * which builds a new presenter.
 */
package com.jaldavex.feature.galsavex.ui.single

import com.jaldavex.feature.galsavex.ui.BetSlipViewModel
import dagger.internal.InstanceFactory
import javax.inject.Provider

/**
 * Adapts the delegate to the SingleJalveDorPresenter.Factory interface.
 */
class BetSlipSinglePresenterFactoryImpl(private val delegateFactory: BetSlipSinglePresenterDelegateFactory) : SingleJalveDorPresenter.Factory {
  override fun create(betSlipViewModel: BetSlipViewModel): SingleJalveDorPresenter = delegateFactory.createPresenter(betSlipViewModel)
  companion object {
    // InstanceFactory.create wraps this single adapter in a Provider that returns that same
    // adapter on every get().
    @JvmStatic fun createProvider(delegateFactory: BetSlipSinglePresenterDelegateFactory): Provider<SingleJalveDorPresenter.Factory> = InstanceFactory.create(BetSlipSinglePresenterFactoryImpl(delegateFactory))
  }
}
