// Stand-in for one of dev.b3nedikt.reword's built-in view transformers (not served by Maven
// Central), under the shortened name the app uses. The real one sets a framework view's texts
// again from the strings Restring downloaded; the Restring stand-in downloads none, so the texts
// inflated from the app's resources are already the right ones and this one handles no view
// (its view type is its own class, which no view is).
package dev.b3nedikt.reword.transformer

import android.view.View

object i_2 : k_2<View> {
    override fun a(view: View, attrs: Map<String, Any>) = Unit

    override fun b(): Class<*> = i_2::class.java

    override fun c(): Set<String> = emptySet()
}
