/*
 * Builds the header view model through the fragment's matchHeaderViewModelFactory. It hands that
 * factory the saved-state handle, which the base class makes from the owner's registry and the
 * default bundle.
 */
package com.jaldavex.offer.match.ui

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

internal class HeaderViewModelFactory(
    owner: SavedStateRegistryOwner,
    bundle: Bundle?,
    private val matchFragment: MatchFragment
) : AbstractSavedStateViewModelFactory(owner, bundle) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        rawHandle: SavedStateHandle
    ): T = matchFragment.matchHeaderViewModelFactory.create(rawHandle) as T
}
