package com.jaldavex.limits.ui.basic.fr

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A [LifecycleEventObserver] that will act on "ON_CREATE" event, whenever the [FrBasicLimitsView] is attached to the window.
 * It will then initialize the [FrBasicLimitsViewModel] and stop observing.
 */
class FrBasicLimitsViewOnAttachedToWindowObserver(
    private val viewModelLazy: Lazy<FrBasicLimitsViewModel>,
    private val fragment: FragmentActivity,
) : LifecycleEventObserver {
    /**
     * Runs once, on the first ON_CREATE, to build the view model eagerly instead of on first use.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // Reading the lazy value forces creation of the view model; the result itself is not
            // needed.
            @Suppress("UNUSED_VARIABLE") val unused = viewModelLazy.value
            // Stops observing, so later ON_CREATE events do nothing.
            fragment.lifecycle.removeObserver(this)
        }
    }
}
