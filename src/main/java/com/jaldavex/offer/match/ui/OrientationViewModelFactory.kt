/*
 * Creates the orientation view model from the fragment's orientationViewModelFactory with no
 * inputs. The handle, key and requested class are ignored, and the result is cast unchecked to T.
 */
package com.jaldavex.offer.match.ui

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

internal class OrientationViewModelFactory(
    owner: SavedStateRegistryOwner,
    bundle: Bundle?,
    private val matchFragment: MatchFragment
) : AbstractSavedStateViewModelFactory(owner, bundle) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = matchFragment.orientationViewModelFactory.create() as T
}
