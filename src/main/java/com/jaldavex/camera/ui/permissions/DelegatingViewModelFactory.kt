/*
 * Adapts PermissionsViewModelFactory to the PermissionsViewModel.ScreenViewModelFactory interface
 * that the fragment holds, passing each SavedStateHandle through unchanged; provide builds one
 * adapter and wraps it in a Provider through InstanceFactory.create.
 */
package com.jaldavex.camera.ui.permissions

import androidx.lifecycle.SavedStateHandle
import inject.Provider
import provider.InstanceFactory

internal class DelegatingViewModelFactory(
    private val delegateFactory: PermissionsViewModelFactory
) : PermissionsViewModel.ScreenViewModelFactory {

    override fun create(savedStateHandle: SavedStateHandle): PermissionsViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun provide(delegateFactory: PermissionsViewModelFactory):
            Provider<PermissionsViewModel.ScreenViewModelFactory> =
            InstanceFactory.create(DelegatingViewModelFactory(delegateFactory))
    }
}
