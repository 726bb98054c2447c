/*
 * Implements PromotionPresenter.AssistedFactory by forwarding each create call to
 * PromotionPresenterFactory, and exposes that adapter as a Provider for the injection graph.
 */
package com.jaldavex.feature.zenvaza.ui.promotion

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import dagger.internal.InstanceFactory
import javax.inject.Provider

class PromotionPresenterFactoryImpl(
    private val delegateFactory: PromotionPresenterFactory,
) : PromotionPresenter.AssistedFactory {
    override fun create(
        savedStateHandle: SavedStateHandle,
        zenvazaViewModel: ZenvazaViewModel,
    ): PromotionPresenter = delegateFactory.createPresenter(savedStateHandle, zenvazaViewModel)

    companion object {
        @JvmStatic
        fun createFactory(
            delegateFactory: PromotionPresenterFactory
        ): Provider<PromotionPresenter.AssistedFactory> {
            // InstanceFactory wraps this single adapter, so every get() on the returned Provider
            // yields the same object.
            return InstanceFactory.create(PromotionPresenterFactoryImpl(delegateFactory))
        }
    }
}
