/*
 * Builds the match page view model through the fragment's viewModelFactory. The saved-state handle
 * it passes comes from the owner's registry and either the fragment arguments or the intent
 * extras.
 */
package com.jaldavex.offer.match.ui

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

internal class MatchViewModelFactory(
    owner: SavedStateRegistryOwner,
    args: Bundle?,
    private val matchFragment: MatchFragment
) : AbstractSavedStateViewModelFactory(owner, args) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        rawHandle: SavedStateHandle
    ): T = matchFragment.viewModelFactory.create(rawHandle) as T
}
