/*
 * Reads a shared Lazy of LogoHeaderViewModel at ON_CREATE and then unregisters; LoginActivity
 * never reads that view model itself, so this read is what creates it.
 */
package com.jaldavex.login.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jaldavex.toolbar.LogoHeaderViewModel

class LogoHeaderViewModelObserver(
    private val viewModel: Lazy<LogoHeaderViewModel>,
    private val activity: FragmentActivity
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // Forces the view model to be created
            @Suppress("UNUSED_EXPRESSION")
            viewModel.value
            // After removal, no later event reaches this observer.
            activity.lifecycle.removeObserver(this)
        }
    }
}
