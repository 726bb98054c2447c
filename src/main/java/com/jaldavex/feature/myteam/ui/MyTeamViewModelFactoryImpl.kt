/*
 * Adapts MyTeamViewModelFactory to the MyTeamViewModel.Factory interface by forwarding each create
 * call to its createViewModel.
 */
package com.jaldavex.feature.myteam.ui

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class MyTeamViewModelFactoryImpl(private val delegateFactory: MyTeamViewModelFactory) : MyTeamViewModel.Factory {
    override fun create(savedStateHandle: SavedStateHandle) =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {
        // Wraps one adapter in Dagger's InstanceFactory, whose get() returns that same adapter
        // every time.
        @JvmStatic
        fun create(delegateFactory: MyTeamViewModelFactory): Provider<MyTeamViewModel.Factory> =
            InstanceFactory.create(MyTeamViewModelFactoryImpl(delegateFactory))
    }
}
