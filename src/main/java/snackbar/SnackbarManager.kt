package snackbar

import android.app.Activity
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a plain message snackbar over the given container, for [duration] (a Snackbar length).
 */
object SnackbarManager {

    fun show(activity: Activity, container: ViewGroup, message: String, duration: Int) {
        Snackbar.make(activity, container, message, duration).show()
    }
}
