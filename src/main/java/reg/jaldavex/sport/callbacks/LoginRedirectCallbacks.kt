package reg.jaldavex.sport.callbacks

import android.app.Activity
import com.jaldavex.login.ui.LoginActivity
import com.jaldavex.sdk.lifecycle.ActivityLifecycleListener
import com.jaldavex.user.SessionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import reg.jaldavex.sport.navigation.MainActivity

/**
 * When an activity other than [LoginActivity] is resumed, opens the main screen if the first value of the
 * session changes stream is false.
 */
class LoginRedirectCallbacks(private val userManager: SessionManager) : ActivityLifecycleListener {

    private var loginSubscription : Disposable? = null

    override fun onActivityPaused(activity: Activity) {
        // Disposing here stops a first value that arrives after the pause from opening the main
        // screen from a backgrounded activity.
        loginSubscription?.dispose()
        super.onActivityPaused(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)

        if (activity !is LoginActivity)
            // take(1) runs before filter, so only the first session value counts; if it is true,
            // nothing happens until the next resume.
            // The stream replays the current state at once: the first change comes after it.
            loginSubscription = userManager.observeSessionChanges()
                .skip(1L)
                .take(1L)
                .filter { !it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    activity.startActivity(MainActivity.newClearTopIntent(activity))
                }
    }
}
