package com.jaldavex.feature.zenvaza.ui.scorerselection

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel

/**
 * Each request is built by the injected factory with the shared ZenvazaViewModel. The key and saved
 * state handle go unused.
 */
internal class ScorerSelectionViewModelProvider(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val factory: ScorerSelectionPresenter.ScorerSelectionPresenterFactory,
    private val zenvazaViewModel: ZenvazaViewModel,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * The cast holds only when ScorerSelectionViewModel is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T = factory.create(
        zenvazaViewModel = zenvazaViewModel,
    ) as T
}
