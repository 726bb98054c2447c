package com.jaldavex.feature.galsavex.ui.single

import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import dagger.internal.InstanceFactory
import javax.inject.Provider

/**
 * Adapts the delegate to the SingleJalveDorPresenter.Factory interface.
 */
class GalsaVexSinglePresenterFactoryImpl(private val delegateFactory: GalsaVexSinglePresenterDelegateFactory) : SingleJalveDorPresenter.Factory {
  override fun create(galsaVexViewModel: GalsaVexViewModel): SingleJalveDorPresenter = delegateFactory.createPresenter(galsaVexViewModel)
  companion object {
    // One Impl instance is built here and passed to d_2.a.
    @JvmStatic fun createProvider(delegateFactory: GalsaVexSinglePresenterDelegateFactory): Provider<SingleJalveDorPresenter.Factory> = InstanceFactory.create(GalsaVexSinglePresenterFactoryImpl(delegateFactory))
  }
}
