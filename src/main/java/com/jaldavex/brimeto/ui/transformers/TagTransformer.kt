/*
 * Rewrites the text of TagView from a numeric attribute value. a casts the view and passes the map
 * to the transform extension. An "android:text" or "text" entry is converted to Int and passed to
 * c_2.a.
 */
package com.jaldavex.brimeto.ui.transformers

import android.view.View
import com.jaldavex.tactics.tags.TagView
import dev.b3nedikt.reword.transformer.k_2
import dev.b3nedikt.reword.util.c_2

object TagTransformer : k_2<View> {
    private val viewClass = TagView::class.java
    private val attributeNames = setOf("android:text", "text")

    override fun a(view: View, attrs: Map<String, Any>) {
        (view as TagView).transform(attrs)
    }

    // View type handled by this transformer
    override fun b(): Class<*> = viewClass

    // Attributes this transformer rewrites
    override fun c(): Set<String> = attributeNames

    fun TagView.transform(attrs: Map<String, Any>) {
        // The bound reference label::setText reads label each time a matching entry is handled. A
        // value that is not a Number throws ClassCastException, and other keys are ignored.
        attrs.forEach { (name, value) ->
            when (name) {
                // The text goes to the tag's inner label
                "android:text", "text" -> c_2.a(
                    this,
                    (value as Number).toInt(),
                    label::setText
                )
            }
        }
    }
}
