/*
 * Rewrites the two text slots of DisplayHeaderView from numeric attribute values. a casts the view
 * and passes the map to the transform extension, and b and c report the view class and the two
 * attribute names. Each entry's value is converted to Int and passed to c_2.a with the setter that
 * matches its key.
 */
package com.jaldavex.brimeto.ui.transformers

import android.view.View
import com.jaldavex.sport.ui.competition.DisplayHeaderView
import dev.b3nedikt.reword.transformer.k_2
import dev.b3nedikt.reword.util.c_2

object DisplayHeaderTransformer : k_2<View> {
    private val viewClass = DisplayHeaderView::class.java
    /**
     * These two keys must match the when branches in transform exactly; a name listed here but
     * missing there would be accepted and then silently skipped.
     */
    private val attributeNames = setOf("firstElementText", "secondElementText")

    override fun a(view: View, attrs: Map<String, Any>) {
        (view as DisplayHeaderView).transform(attrs)
    }

    // View type handled by this transformer
    override fun b(): Class<*> = viewClass

    // Attributes this transformer rewrites
    override fun c(): Set<String> = attributeNames

    fun DisplayHeaderView.transform(attrs: Map<String, Any>) {
        // The two keys are handled independently, so a map holding only one of them updates only
        // that element. Both are applied in the map's iteration order.
        attrs.forEach { (name, value) ->
            when (name) {
                "firstElementText" -> c_2.a(
                    this,
                    (value as Number).toInt(),
                    this::setFirstElement
                )
                "secondElementText" -> c_2.a(
                    this,
                    (value as Number).toInt(),
                    this::setSecondElement
                )
            }
        }
    }
}
