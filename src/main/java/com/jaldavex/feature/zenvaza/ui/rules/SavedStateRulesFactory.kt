/*
 * Creates the rules view model through the AndroidX saved-state machinery. The base class builds a
 * SavedStateHandle tied to the owner's saved-state registry. create passes that handle, together
 * with the ZenvazaViewModel fixed at construction, to the injected factory.
 */
package com.jaldavex.feature.zenvaza.ui.rules

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel

/**
 * Hands the entry's SavedStateHandle and the shared ZenvazaViewModel to the injected RulesViewModel
 * factory.
 */
internal class SavedStateRulesFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val rulesViewModelFactory: RulesViewModel.Factory,
    private val zenvazaViewModel: ZenvazaViewModel
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // key and modelClass are not read; each request yields the factory's RulesViewModel, cast
        // to T.
        return rulesViewModelFactory.create(
            handle,
            zenvazaViewModel
        ) as T
    }
}
