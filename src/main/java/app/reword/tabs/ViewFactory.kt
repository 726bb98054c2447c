package app.reword.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Builds the view for one XML tag during inflation (see TransformerRegistry.createView).
 */
interface ViewFactory {
    val tagName: String

    fun createView(context: Context, attrs: AttributeSet?): View
}
