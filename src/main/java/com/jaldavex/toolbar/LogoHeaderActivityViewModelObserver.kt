/*
 * Lifecycle observer that forces a lazily created view model into existence when ON_CREATE arrives
 * and then removes itself from the activity's lifecycle, so it acts once. Both lateinit fields
 * must be set before any event arrives; other events are ignored.
 */
package com.jaldavex.toolbar

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LogoHeaderActivityViewModelObserver : LifecycleEventObserver {

    lateinit var lazyViewModel: Lazy<Any>

    lateinit var activity: FragmentActivity

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            lazyViewModel.value // forces the lazy view model to be created
            activity.lifecycle.removeObserver(this)
        }
    }
}
