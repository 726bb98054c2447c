/*
 * Adapts SportDetailsViewModelCreator to the assisted factory interface: create passes the
 * SavedStateHandle on, and the creator supplies the other dependencies. provideFactory wraps one
 * new instance in a Dagger InstanceFactory, so that Provider returns the same instance on every
 * get.
 */
package com.jaldavex.offer.sports.ui.details

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.offer.sports.ui.details.SportDetailsViewModel.SportDetailsViewModelAssistedFactory
import dagger.internal.InstanceFactory
import javax.inject.Provider

class SportDetailsViewModelAssistedFactoryImpl(
    private val delegateCreator: SportDetailsViewModelCreator
) : SportDetailsViewModelAssistedFactory {

    companion object {

        @JvmStatic
        fun provideFactory(delegateFactory: SportDetailsViewModelCreator): Provider<SportDetailsViewModelAssistedFactory> =
            InstanceFactory.create(SportDetailsViewModelAssistedFactoryImpl(delegateFactory))
    }

    override fun create(savedStateHandle: SavedStateHandle): SportDetailsViewModel =
        delegateCreator.createViewModel(savedStateHandle)
}
