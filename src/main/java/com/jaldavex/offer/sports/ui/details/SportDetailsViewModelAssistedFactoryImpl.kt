package com.jaldavex.offer.sports.ui.details

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.offer.sports.ui.details.SportDetailsViewModel.SportDetailsViewModelAssistedFactory
import dagger.internal.InstanceFactory
import n90.a_2

/**
 * Passes the saved state handle straight through to the creator; holds no state of its own.
 */
class SportDetailsViewModelAssistedFactoryImpl(
    private val delegateCreator: SportDetailsViewModelCreator
) : SportDetailsViewModelAssistedFactory {

    companion object {

        @JvmStatic
        fun provideFactory(delegateFactory: SportDetailsViewModelCreator): a_2<SportDetailsViewModelAssistedFactory> =
            InstanceFactory.create(SportDetailsViewModelAssistedFactoryImpl(delegateFactory))
    }

    override fun create(savedStateHandle: SavedStateHandle): SportDetailsViewModel =
        delegateCreator.createViewModel(savedStateHandle)
}
