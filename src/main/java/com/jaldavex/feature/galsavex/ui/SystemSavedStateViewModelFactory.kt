/*
 * Builds system bet presenters for a saved-state ViewModel provider, passing the same
 * BetSlipViewModel to each one it creates.
 */
package com.jaldavex.feature.galsavex.ui

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.jaldavex.feature.galsavex.ui.system.SystemBetPresenter

class SystemSavedStateViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val factory: SystemBetPresenter.SystemBetPresenterFactory,
    private val model: BetSlipViewModel
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * Ignores key, modelClass and handle, and returns factory.create(model) through an unchecked
     * cast to T, so a request for any other class is not caught here.
     */
    override fun <T : ViewModel> create(
        key: String, modelClass: Class<T>, handle: SavedStateHandle
    ): T {
        @Suppress("UNCHECKED_CAST") return factory.create(model) as T
    }
}
