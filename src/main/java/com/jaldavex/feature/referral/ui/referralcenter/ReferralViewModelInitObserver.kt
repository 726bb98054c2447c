package com.jaldavex.feature.referral.ui.referralcenter

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ReferralViewModelInitObserver(
    private val viewModelLazy: Lazy<ReferralCenterActivityViewModel>,
    private val activity: FragmentActivity,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Reading the lazy here makes the ViewModel exist from ON_CREATE. The observer then
        // removes itself so this runs once.
        if (event == Lifecycle.Event.ON_CREATE) {
            // calling the getter on viewModelLazy will trigger the lazy delegate
            // so then the viewModel will be accessible any time after
            viewModelLazy.value
            activity.lifecycle.removeObserver(this)
        }
    }
}
