// Stand-in for dev.b3nedikt.reword (not served by Maven Central): its view transformer
// interface, under the shortened name the app uses. a rewrites a view's texts from the given
// attribute values, b is the view type handled, c the attribute names read.
package dev.b3nedikt.reword.transformer

import android.view.View

interface k_2<V : View> {
    fun a(view: V, attrs: Map<String, Any>)

    fun b(): Class<*>

    fun c(): Set<String>
}
