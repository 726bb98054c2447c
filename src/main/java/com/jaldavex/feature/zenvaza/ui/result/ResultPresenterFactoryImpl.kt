/*
 * Adapts ResultPresenterFactory to ResultPresenterAssistedFactory. create forwards the saved state
 * handle and view model unchanged to createPresenter, and createFactory wraps one adapter in an
 * InstanceFactory provider.
 */
package com.jaldavex.feature.zenvaza.ui.result

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import inject.Provider
import provider.InstanceFactory

class ResultPresenterFactoryImpl(
    private val delegateFactory: ResultPresenterFactory,
) : ResultPresenter.ResultPresenterAssistedFactory {

    override fun create(
        savedStateHandle: SavedStateHandle,
        zenvazaViewModel: ZenvazaViewModel
    ): ResultPresenter {
        // Nothing is added or checked here, since all construction lives in the delegate.
        return delegateFactory.createPresenter(
            savedStateHandle,
            zenvazaViewModel
        )
    }

    companion object {

        @JvmStatic
        fun createFactory(
            delegateFactory: ResultPresenterFactory
        ): Provider<ResultPresenter.ResultPresenterAssistedFactory> = InstanceFactory.create(
            ResultPresenterFactoryImpl(delegateFactory)
        )
    }
}
