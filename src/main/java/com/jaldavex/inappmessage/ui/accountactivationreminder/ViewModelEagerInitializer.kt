/*
 * Lifecycle observer attached to the account view model's lazy delegate: at ON_CREATE it reads the
 * value, which builds the view model unless onCreate already has, then detaches.
 */
package com.jaldavex.inappmessage.ui.accountactivationreminder

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Reads the lazy view model on ON_CREATE, then stops observing.
 */
internal class ViewModelEagerInitializer(
    private val lazyViewModel: Lazy<*>,
    private val activity: FragmentActivity
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // Only the side effect of initialization matters here; the returned view model is
            // ignored.
            lazyViewModel.value
            // Detaching after the first ON_CREATE keeps the read from repeating on later events.
            activity.lifecycle.removeObserver(this)
        }
    }
}
