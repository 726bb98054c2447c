package com.jaldavex.feature.galsavex.ui

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.jaldavex.feature.galsavex.ui.single.SingleJalveDorPresenter

class SingleSavedStateViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val factory: SingleJalveDorPresenter.Factory,
    private val model: BetSlipViewModel
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * Ignores key, modelClass and handle and builds a presenter from factory each time, so it must
     * only be asked for SingleJalveDorPresenter.
     */
    override fun <T : ViewModel> create(
        key: String, modelClass: Class<T>, handle: SavedStateHandle
    ): T {
        @Suppress("UNCHECKED_CAST") return factory.create(model) as T
    }
}
