package snackbar

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a one-line message at the bottom of the given view, for the effects the slip sends to the
 * screen that hosts it.
 */
object SnackbarHelper {

    /**
     * type is the snackbar's duration (Snackbar.LENGTH_*), as the slip's Snackbar effect carries
     * it. The activity is only the caller's; the view anchors the message.
     */
    fun show(activity: Activity, view: View, message: String, type: Int) {
        Snackbar.make(view, message, type).show()
    }
}
