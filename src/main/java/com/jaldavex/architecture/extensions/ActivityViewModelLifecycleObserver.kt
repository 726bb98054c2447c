/*
 * Forces a lazily created viewModel to be built when the activity reaches ON_CREATE, then stops
 * observing.
 */
package com.jaldavex.architecture.extensions

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle observer that simply preload viewModel once activity is created.
 */
class ActivityViewModelLifecycleObserver : LifecycleEventObserver {
    /**
     * Both lateinit fields must be assigned before this observer is added, or reading them throws.
     */
    lateinit var viewModelLazy: Lazy<*>
    lateinit var activity: FragmentActivity
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // Reading value runs the lazy initializer; later reads reuse the result.
            viewModelLazy.value
            activity.lifecycle.removeObserver(this)
        }
    }
}
