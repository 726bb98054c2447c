/*
 * Rewrites the placeholder of InputFieldView from a numeric attribute value. a casts the view and
 * passes the map to the transform extension. An "inputField_placeholder" entry is converted to Int
 * and passed to c_2.a with a lambda that assigns the placeholder.
 */
package com.jaldavex.brimeto.ui.transformers

import android.view.View
import com.jaldavex.tactics.inputfields.InputFieldView
import dev.b3nedikt.reword.transformer.k_2
import dev.b3nedikt.reword.util.c_2

object InputFieldPlaceholderTransformer : k_2<View> {
    private val viewClass = InputFieldView::class.java
    private val attributeNames = setOf("inputField_placeholder")

    /**
     * Throws ClassCastException for any view that is not an InputFieldView.
     */
    override fun a(view: View, attrs: Map<String, Any>) {
        (view as InputFieldView).transform(attrs)
    }

    // View type handled by this transformer
    override fun b(): Class<*> = viewClass

    // Attributes this transformer rewrites
    override fun c(): Set<String> = attributeNames

    fun InputFieldView.transform(attrs: Map<String, Any>) {
        attrs.forEach { (name, value) ->
            when (name) {
                "inputField_placeholder" -> c_2.a(
                    this,
                    (value as Number).toInt()
                ) {
                    // Unlike a bound setter, this lambda converts whatever it receives with
                    // toString(), so placeholder is always assigned a String.
                    placeholder = it.toString()
                }
            }
        }
    }
}
