/*
 * Exposes the delegate factory through ScorerSelectionPresenterFactory and wraps it as a Dagger
 * Provider. create forwards the view model straight to createPresenter.
 */
package com.jaldavex.feature.zenvaza.ui.scorerselection

import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import dagger.internal.InstanceFactory
import javax.inject.Provider

/**
 * Adapts the delegate factory to ScorerSelectionPresenterFactory, so a caller supplies only the
 * ZenvazaViewModel.
 */
public class ScorerSelectionFactoryImpl(
    private val delegateFactory: ScorerSelectionDelegateFactory,
) : ScorerSelectionPresenter.ScorerSelectionPresenterFactory {

    override fun create(
        zenvazaViewModel: ZenvazaViewModel
    ): ScorerSelectionPresenter {
        return delegateFactory.createPresenter(zenvazaViewModel = zenvazaViewModel)
    }

    companion object {
        /**
         * InstanceFactory holds the single adapter built here, so every get() on the returned
         * Provider yields that same adapter. Each create call on it still builds a new presenter.
         */
        @JvmStatic
        fun createFactory(
            delegateFactory: ScorerSelectionDelegateFactory
        ): Provider<ScorerSelectionPresenter.ScorerSelectionPresenterFactory> =
            InstanceFactory.create<ScorerSelectionPresenter.ScorerSelectionPresenterFactory>(
                ScorerSelectionFactoryImpl(delegateFactory)
            )
    }
}
