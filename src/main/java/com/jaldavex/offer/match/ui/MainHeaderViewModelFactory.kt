/*
 * Creates the main header view model from the fragment's mainHeaderViewModelFactory, seeded with
 * the fragment's current toolbarState. The saved-state handle, the key and the requested class are
 * not used.
 */
package com.jaldavex.offer.match.ui

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

internal class MainHeaderViewModelFactory(
    owner: SavedStateRegistryOwner,
    bundle: Bundle?,
    private val matchFragment: MatchFragment
) : AbstractSavedStateViewModelFactory(owner, bundle) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T =
        matchFragment.mainHeaderViewModelFactory.create(matchFragment.toolbarState) as T
}
