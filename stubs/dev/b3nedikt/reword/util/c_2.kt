// Stand-in for dev.b3nedikt.reword (not served by Maven Central): its view text helper, under
// the shortened name the app uses. a sets the text of a string resource id through the setter;
// an id of 0 (no resource) leaves the view as it is.
package dev.b3nedikt.reword.util

import android.view.View

object c_2 {
    @JvmStatic
    fun a(view: View, resId: Int, setText: (CharSequence) -> Unit) {
        if (resId != 0) {
            setText(view.resources.getText(resId))
        }
    }
}
