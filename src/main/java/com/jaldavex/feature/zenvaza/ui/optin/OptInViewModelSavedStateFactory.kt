package com.jaldavex.feature.zenvaza.ui.optin

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel

internal class OptInViewModelSavedStateFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null,
    private val optInViewModelFactory: OptInViewModel.Factory,
    private val zenvazaViewModel: ZenvazaViewModel,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * key and modelClass are ignored. Every request yields an OptInViewModel built from this
     * entry's SavedStateHandle and the shared ZenvazaViewModel, so callers must ask for
     * OptInViewModel.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        return optInViewModelFactory.create(
            handle,
            zenvazaViewModel,
        ) as T
    }
}
