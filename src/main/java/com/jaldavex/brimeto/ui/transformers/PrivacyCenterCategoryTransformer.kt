/*
 * Rewrites the body text and title of PrivacyCenterCategoryView from numeric attribute values. a
 * casts the view and passes the map to the transform extension. Each value is converted to Int and
 * passed to c_2.a: "android:text" and "text" go with setText, and "title" goes with setTitle.
 */
package com.jaldavex.brimeto.ui.transformers

import android.view.View
import com.jaldavex.rgpd.ui.PrivacyCenterCategoryView
import dev.b3nedikt.reword.transformer.k_2
import dev.b3nedikt.reword.util.c_2

object PrivacyCenterCategoryTransformer : k_2<View> {
    private val viewClass = PrivacyCenterCategoryView::class.java
    /**
     * Both "android:text" and plain "text" are listed, so either attribute name routes to the same
     * setText branch.
     */
    private val attributeNames = setOf("android:text", "text", "title")

    override fun a(view: View, attrs: Map<String, Any>) {
        (view as PrivacyCenterCategoryView).transform(attrs)
    }

    // View type handled by this transformer
    override fun b(): Class<*> = viewClass

    // Attributes this transformer rewrites
    override fun c(): Set<String> = attributeNames

    fun PrivacyCenterCategoryView.transform(attrs: Map<String, Any>) {
        // If a map holds both "android:text" and "text", setText is reached twice and the later
        // entry in iteration order is applied last. A non-Number value throws ClassCastException.
        attrs.forEach { (name, value) ->
            when (name) {
                "android:text", "text" -> c_2.a(
                    this,
                    (value as Number).toInt(),
                    this::setText
                )

                "title" -> c_2.a(
                    this,
                    (value as Number).toInt(),
                    this::setTitle
                )
            }
        }
    }
}
