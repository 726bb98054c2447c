/*
 * Waits for the fragment's ON_CREATE, then for its activity's ON_CREATE, and builds the viewModel
 * there by reading the lazy value.
 */
package com.jaldavex.architecture.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle observer that, once the fragment is created, waits for its activity
 * to be created and then preloads the viewModel.
 */
class FragmentViewModelLifecycleObserver : LifecycleEventObserver {
    /**
     * Both fields must be assigned before this observer is added.
     */
    lateinit var fragment: Fragment
    lateinit var viewModelLazy: Lazy<*>

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // Removed first so this step runs only once.
            fragment.lifecycle.removeObserver(this)
            val activity = fragment.requireActivity()
            // A newly added observer is brought up to the lifecycle's current state, so if the
            // activity is already created, ON_CREATE arrives during this call.
            activity.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        activity.lifecycle.removeObserver(this)
                        viewModelLazy.value
                    }
                }
            })
        }
    }
}
