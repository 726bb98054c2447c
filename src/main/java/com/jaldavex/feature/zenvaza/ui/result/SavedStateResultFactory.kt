/*
 * Creates the result presenter with a SavedStateHandle tied to the owner's saved state and passes
 * in the shared ZenvazaViewModel.
 */
package com.jaldavex.feature.zenvaza.ui.result

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel

internal class SavedStateResultFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val resultViewModelFactory: ResultPresenter.ResultPresenterAssistedFactory,
    private val zenvazaViewModel: ZenvazaViewModel,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * The key and modelClass are ignored: every request gets the assisted factory's
     * ResultPresenter, cast unchecked to T.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle,
    ): T = resultViewModelFactory.create(savedStateHandle, zenvazaViewModel) as T
}
