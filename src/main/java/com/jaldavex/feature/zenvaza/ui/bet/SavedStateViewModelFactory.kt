/*
 * Builds the bet placement presenter for a saved-state owner by calling the presenter factory with
 * the shared ZenvazaViewModel.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel

internal class SavedStateViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val factory: BetPlacementPresenter.BetPlacementPresenterFactory,
    private val zenvazaViewModel: ZenvazaViewModel
) : AbstractSavedStateViewModelFactory(
    owner,
    null,
) {

    /**
     * The key, model class and SavedStateHandle are not passed on; the factory's result is cast to
     * whatever type the provider asked for.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        @Suppress("UNCHECKED_CAST")
        return factory.create(zenvazaViewModel = zenvazaViewModel) as T
    }
}
