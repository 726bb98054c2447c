/*
 * Opens a subscription to the manager's output whenever a LocalizedActivity resumes and disposes
 * it when an activity pauses, so dialogs appear only in the activity currently resumed.
 */
package com.jaldavex.alrador.callbacks

import android.app.Activity
import com.jaldavex.alrador.AlraDorManager
import com.jaldavex.alrador.ui.AlraDorDialogFragment
import com.jaldavex.sdk.extension.showFragmentInActivity
import com.jaldavex.sdk.lifecycle.ActivityLifecycleListener
import com.jaldavex.sdk.navigation.LocalizedActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class AlraDorCallbacks(
    private val alraDorManager: AlraDorManager
) : ActivityLifecycleListener {
    private var subscription: Disposable? = null

    override fun onActivityPaused(activity: Activity) {
        subscription?.dispose()
        super.onActivityPaused(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        if (activity !is LocalizedActivity) return
        // Each emission moves to the main thread, then becomes a new dialog fragment shown under a
        // fixed tag; activities of other types get no subscription.
        subscription = alraDorManager.output.observeOn(AndroidSchedulers.mainThread())
            .subscribe { data ->
                val dialog = AlraDorDialogFragment.newInstance(data)
                dialog.showFragmentInActivity(activity, "AlraDorDialogFragment")
            }
    }
}
