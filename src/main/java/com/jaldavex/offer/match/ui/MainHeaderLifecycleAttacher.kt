/*
 * Hooks the main header view model into any lifecycle passed to it; the cast fails if the view
 * model is no LifecycleObserver.
 */
package com.jaldavex.offer.match.ui

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

internal class MainHeaderLifecycleAttacher(private val viewModel: ViewModel) :
    (LifecycleOwner) -> Unit {
    override fun invoke(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel as LifecycleObserver)
    }
}
