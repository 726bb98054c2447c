/*
 * Adds the header view model as an observer to each lifecycle passed in; a view model that is no
 * LifecycleObserver fails the cast.
 */
package com.jaldavex.offer.match.ui

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

internal class HeaderLifecycleAttacher(private val viewModel: ViewModel) : (LifecycleOwner) -> Unit {
    override fun invoke(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel as LifecycleObserver)
    }
}
