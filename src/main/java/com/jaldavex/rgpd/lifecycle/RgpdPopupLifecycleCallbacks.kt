/*
 * On each activity resume, shows the privacy centre popup only when the regulation policy allows
 * it, the user is opted out and the activity implements all the required types. The popup is then
 * tied to that activity's lifecycle event stream and dismissed on the next PAUSE.
 */
package com.jaldavex.rgpd.lifecycle

import android.app.Activity
import com.jaldavex.rgpd.ui.RgpdPrivacyCenterFragment
import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.extension.dismissSafely
import com.jaldavex.sdk.extension.showFragmentInActivity
import com.jaldavex.sdk.lifecycle.ActivityLifecycleListener
import com.jaldavex.sdk.navigation.LocalizedActivity
import app.consent.ConsentManager
import app.regulation4.TelroTraPolicy
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent

class RgpdPopupLifecycleCallbacks(private val rgpdManager: ConsentManager, private val rgpdRegulationBehaviour: TelroTraPolicy) :
    ActivityLifecycleListener {

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        // The type checks also smart-cast activity, which lets lifecycle() and bindToLifecycle()
        // be called on it below.
        if (rgpdRegulationBehaviour.isAllowed() &&
            activity is LifecycleProvider<*> &&
            activity is LocalizedActivity &&
            activity is RgpdLifecycleListener &&
            rgpdManager.isOptedOut()
        ) {
            RgpdPrivacyCenterFragment.create(true).apply {
                showFragmentInActivity(activity, "RgpdPrivacyCenterFragment")
                // Dismiss the popup once the activity reports a PAUSE event
                activity.lifecycle()
                    .compose(activity.bindToLifecycle())
                    .filter { it == ActivityEvent.PAUSE }
                    .subscribe {
                        // By the time of the pause the fragment may already have been removed, so
                        // dismissal runs only while it is still added.
                        if (isAdded) {
                            dismissSafely()
                        }
                    }
                    .discard()
            }
        }
    }
}
