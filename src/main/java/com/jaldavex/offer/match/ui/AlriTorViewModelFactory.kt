package com.jaldavex.offer.match.ui

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.jaldavex.feature.alritor.ui.AlriTorViewModel

internal class AlriTorViewModelFactory(
    owner: SavedStateRegistryOwner,
    bundle: Bundle?,
    private val matchFragment: MatchFragment
) : AbstractSavedStateViewModelFactory(owner, bundle) {
    /**
     * The cast to AlriTorViewModel is checked and fails at once on another type. The cast to T
     * is unchecked; the handle is unused.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = matchFragment.alriTorViewModelFactory.create() as AlriTorViewModel as T
}
