/*
 * Adapts ExclusionViewModelFactory to the ExclusionViewModel.ViewModelFactory interface by
 * forwarding each create call to createViewModel.
 */
package com.jaldavex.account.features.exclusion.ui

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.toolbar.TitleHeaderViewModel
import dagger.internal.InstanceFactory
import javax.inject.Provider

class ExclusionViewModelDelegateFactory(
    private val delegateFactory: ExclusionViewModelFactory
) : ExclusionViewModel.ViewModelFactory {

    override fun create(savedStateHandle: SavedStateHandle?, headerViewModel: TitleHeaderViewModel?): ExclusionViewModel {
        // The interface allows nulls, but !! throws NullPointerException if either argument is
        // null.
        return delegateFactory.createViewModel(savedStateHandle!!, headerViewModel!!)
    }

    companion object {
        /**
         * The Provider always returns this one adapter instance.
         */
        @JvmStatic
        fun asProvider(
            delegateFactory: ExclusionViewModelFactory
        ): Provider<ExclusionViewModel.ViewModelFactory> =
            InstanceFactory.create(ExclusionViewModelDelegateFactory(delegateFactory))
    }
}
