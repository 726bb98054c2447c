package snackbar

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a short snackbar over the given container, with [text] and the icon [resId] before it.
 */
object Snack {

    fun show(activity: Activity, container: ViewGroup, text: String, @DrawableRes resId: Int) {
        val snackbar = Snackbar.make(activity, container, text, Snackbar.LENGTH_SHORT)
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            ?.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(activity, resId), null, null, null)
        snackbar.show()
    }
}
