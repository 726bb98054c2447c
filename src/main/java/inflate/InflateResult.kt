/*
 * Carries a possibly null inflated view with its name, context and attributes.
 */
package inflate

import android.content.Context
import android.util.AttributeSet
import android.view.View

data class InflateResult(
    val view: View?,
    val name: String,
    val context: Context,
    val attrs: AttributeSet?
)
