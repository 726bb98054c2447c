/*
 * Forces the lazily held view model to be built once the activity reaches ON_CREATE, as a one-shot
 * lifecycle observer.
 */
package com.jaldavex.feature.footer.ui.view

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class FooterViewBindObserver(
    private val viewModel: Lazy<*>,
    private val fragment: FragmentActivity
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Resolves the view model once the activity is created, then stops observing.
        if (event == Lifecycle.Event.ON_CREATE) {
            viewModel.value
            // Removal targets the given activity's lifecycle, so the observer must be registered
            // on that lifecycle to detach.
            fragment.lifecycle.removeObserver(this)
        }
    }
}
