/*
 * Rewrites the text of ButtonView instances from numeric attribute values. a casts the view and
 * passes the attribute map to the transform extension, and b and c report the handled view class
 * and attribute names. Each "android:text" or "text" entry is converted to Int and passed to c_2.a
 * together with the button and its setText.
 */
package com.jaldavex.brimeto.ui.transformers

import android.view.View
import com.jaldavex.tactics.buttons.ButtonView
import dev.b3nedikt.reword.transformer.k_2
import dev.b3nedikt.reword.util.c_2

object ButtonTextTransformer : k_2<View> {
    private val viewClass = ButtonView::class.java
    private val attributeNames = setOf("android:text", "text")

    /**
     * The cast is unchecked, so any view that is not a ButtonView throws ClassCastException here.
     */
    override fun a(view: View, attrs: Map<String, Any>) {
        (view as ButtonView).transform(attrs)
    }

    // View type handled by this transformer
    override fun b(): Class<*> = viewClass

    // Attributes this transformer rewrites
    override fun c(): Set<String> = attributeNames

    fun ButtonView.transform(attrs: Map<String, Any>) {
        // A value that is not a Number throws ClassCastException, and keys other than the two text
        // names fall through the when and are ignored.
        attrs.forEach { (name, value) ->
            when (name) {
                "android:text", "text" -> c_2.a(
                    this,
                    (value as Number).toInt(),
                    this::setText
                )
            }
        }
    }
}
