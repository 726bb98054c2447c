/*
 * Adds the given view model as an observer to any lifecycle it is handed; the view model must
 * implement LifecycleObserver or the cast fails.
 */
package com.jaldavex.offer.match.ui

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

internal class AlriTorLifecycleAttacher(private val viewModel: ViewModel) : (LifecycleOwner) -> Unit {
    override fun invoke(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel as LifecycleObserver)
    }
}
