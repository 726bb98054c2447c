/*
 * Holds two lookup tables used during inflation: view creators matched by tag name, and
 * transformers keyed by the Class that b() yields. The interceptor calls createView first. It then
 * calls applyTransformer on the resulting view, which stores the converted attributes on the view
 * under ViewTags.attributesKey and hands them to the matching transformer.
 */
package app.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.reword.tabs.ViewFactory
import dev.b3nedikt.reword.transformer.k_2

class TransformerRegistry {

    private val transformersByType = mutableMapOf<Class<*>, k_2<*>>()

    private val viewCreators = mutableListOf<ViewFactory>()

    fun createView(
        name: String,
        context: Context,
        attrs: AttributeSet?,
    ): View? {
        // The first creator whose tagName equals name wins; the result is null when none matches.
        return viewCreators.firstOrNull {
            it.tagName == name
        }?.createView(context, attrs)
    }

    fun addTransformer(viewTransformer: k_2<*>) {
        transformersByType[viewTransformer.b()] = viewTransformer
    }

    fun addViewCreator(viewCreator: ViewFactory) {
        viewCreators.add(viewCreator)
    }

    private fun findTransformer(view: View): k_2<*>? {
        // An exact class match is tried first. Otherwise the first entry whose key class the view
        // is an instance of is used, which covers subclasses of a registered type.
        return transformersByType[view.javaClass]
            ?: transformersByType.values.firstOrNull { it.b().isInstance(view) }
    }

    fun applyTransformer(view: View, attrs: AttributeSet): View {
        findTransformer(view)?.let { viewTransformer ->
            val safeAttributes = dev.b3nedikt.reword.util.a_2.c(attrs, viewTransformer.c())
            view.setTag(ViewTags.attributesKey, safeAttributes)

            // findTransformer only returns a transformer whose key equals the view's class or is a
            // supertype of it, which is what this unchecked cast depends on.
            @Suppress("UNCHECKED_CAST")
            (viewTransformer as k_2<View>).a(view, safeAttributes)
        }
        // The same instance is returned whether or not a transformer matched.
        return view
    }

}
