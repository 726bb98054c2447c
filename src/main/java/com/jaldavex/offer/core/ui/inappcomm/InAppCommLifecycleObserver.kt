/*
 * Shows in-app messages for the screen a logged-in user is on. When a marked activity resumes,
 * MAIN_LOCK is unlocked and, for a ScreenActivity, fragment callbacks are hooked in. Each resumed
 * fragment then replaces the single message subscription with one for its own screen name. Pausing
 * locks MAIN_LOCK again and unhooks the callbacks, so delivery waits through waitUntilUnlocked
 * until the next resume. Each delivered list goes to the display rules, and then fullscreen
 * messages are hidden.
 */
package com.jaldavex.offer.core.ui.inappcomm

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jaldavex.inappmessage.InAppMessageDisplayRule
import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.inappmessage.InAppMessageMarker
import com.jaldavex.inappmessage.InAppMessageNamed
import com.jaldavex.inappmessage.model.FullscreenTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.sdk.lifecycle.ActivityLifecycleListener
import com.jaldavex.sdk.navigation.LockManager
import com.jaldavex.sdk.navigation.waitUntilUnlocked
import com.jaldavex.user.SessionManager
import com.bumptech.glide.manager.SupportRequestManagerFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import com.jaldavex.sdk.navigation.LocalizedActivity as ScreenActivity

internal class InAppCommLifecycleObserver(
    private val communicationManager: InAppMessageManager,
    private val executors: List<@JvmSuppressWildcards InAppMessageDisplayRule>,
    private val lockManager: LockManager,
    private val userManager: SessionManager,
) : ActivityLifecycleListener {

    /**
     * This is the only live message subscription, and each subscribeToMessages call disposes the
     * previous one first.
     */
    private var subscription: Disposable? = null

    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(
            fragmentManager: FragmentManager,
            fragment: Fragment,
        ) {
            val activity = fragment.activity ?: return
            if (activity !is ScreenActivity) return
            // Glide's headless request-manager fragment is skipped so that it does not replace the
            // subscription of the visible screen.
            if (fragment is SupportRequestManagerFragment) return
            if (fragment is InAppMessageNamed) {
                subscribeToMessages(fragment.name, activity)
            } else {
                // Fragments without a name still subscribe, under the fixed screen name "Unknown".
                subscribeToMessages("Unknown", activity)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity !is InAppMessageMarker) return
        // Locking comes first, so the subscription's waitUntilUnlocked step holds messages back
        // while the activity is paused.
        lockManager.lock(MAIN_LOCK, false)
        if (userManager.isLoggedIn) {
            val actualActivity = if (activity is AppCompatActivity) activity else null
            // Callbacks are removed only for an AppCompatActivity and only while the user is
            // logged in; registration on resume requires a ScreenActivity.
            actualActivity?.unregisterFragmentCallbacks()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity !is InAppMessageMarker) return
        lockManager.unlock(MAIN_LOCK, false)
        if (userManager.isLoggedIn) {
            val actualActivity = if (activity is ScreenActivity) activity else null
            actualActivity?.registerFragmentCallbacks()
        }
    }

    private fun clearFullscreenMessages(communicationManager: InAppMessageManager) {
        communicationManager.hideMatching {
            it.template is FullscreenTemplate
        }
    }

    // Stops at the first message that any executor accepts.
    private fun showMessages(
        messages: List<InAppMessage>,
        activity: Activity,
    ) {
        for (message in messages) {
            if (executors.any { it.canShow(activity, message) }) {
                break
            }
        }
    }

    private fun AppCompatActivity.registerFragmentCallbacks() {
        // Because recursive is false, only fragments of this activity's own support fragment
        // manager trigger onFragmentResumed; their child fragments do not.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, false)
    }

    private fun AppCompatActivity.unregisterFragmentCallbacks() {
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
    }

    private fun subscribeToMessages(
        screenName: String,
        activity: ScreenActivity,
    ) {
        subscription?.dispose()
        // Empty lists are dropped, emissions wait for the lock, and lists arriving while logged
        // out are filtered away. After that, only the last list within each 250 ms quiet period is
        // delivered on the main thread, and only if it differs from the previous one.
        subscription =
            communicationManager
                .observeMessagesForScreen(
                    screenName,
                    true,
                )
                .filter { it.isNotEmpty() }
                .waitUntilUnlocked(lockManager)
                .filter {
                    userManager.isLoggedIn
                }
                .observeOn(AndroidSchedulers.mainThread())
                .debounce(250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe {
                    showMessages(it, activity)
                    // Runs after showMessages on every delivery and hides any message whose
                    // template is a FullscreenTemplate.
                    clearFullscreenMessages(communicationManager)
                }
    }

    companion object {
        private const val MAIN_LOCK = "MainLock"
    }
}
