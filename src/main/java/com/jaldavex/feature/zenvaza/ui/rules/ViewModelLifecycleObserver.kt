/*
 * Forwards back-stack lifecycle events to a SimpleBaseViewModel. ON_RESUME calls onDestroying and
 * ON_PAUSE calls clearDestroyResources; every other event is ignored.
 */
package com.jaldavex.feature.zenvaza.ui.rules

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jaldavex.architecture.SimpleBaseViewModel

internal class ViewModelLifecycleObserver(private val viewModel: SimpleBaseViewModel<*, *>) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // A screen can resume and pause many times, so both view model calls may run repeatedly
        // over one view model's life.
        when (event) {
            Lifecycle.Event.ON_RESUME -> viewModel.onDestroying()
            Lifecycle.Event.ON_PAUSE -> viewModel.clearDestroyResources()
            else -> {
                // no action
            }
        }
    }
}
