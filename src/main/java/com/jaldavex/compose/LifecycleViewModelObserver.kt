/*
 * Forwards lifecycle events to a view model: ON_RESUME calls onDestroying, ON_PAUSE calls
 * clearDestroyResources, and other events are ignored.
 */
package com.jaldavex.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jaldavex.architecture.SimpleBaseViewModel

class LifecycleViewModelObserver(): LifecycleEventObserver {

    /**
     * Must be assigned before registration; otherwise the first resume or pause throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel : SimpleBaseViewModel<*, *>

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                viewModel.onDestroying()
            }
            Lifecycle.Event.ON_PAUSE -> {
                viewModel.clearDestroyResources()
            }
            else -> {
            }
        }
    }
}
