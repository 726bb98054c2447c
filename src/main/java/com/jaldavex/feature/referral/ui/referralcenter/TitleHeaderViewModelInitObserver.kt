package com.jaldavex.feature.referral.ui.referralcenter

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jaldavex.toolbar.TitleHeaderViewModel

class TitleHeaderViewModelInitObserver(
    private val titleHeaderViewModelLazy: Lazy<TitleHeaderViewModel>,
    private val activity: FragmentActivity,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Forces the header ViewModel to exist from ON_CREATE. Removing the observer means later
        // events never touch the lazy again.
        if (event == Lifecycle.Event.ON_CREATE) {
            // calling the getter on titleHeaderViewModelLazy will trigger the lazy delegate
            // so then the viewModel will be accessible any time after
            titleHeaderViewModelLazy.value
            activity.lifecycle.removeObserver(this)
        }
    }
}
