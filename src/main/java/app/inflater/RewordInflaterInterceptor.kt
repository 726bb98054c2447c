/*
 * Hooks view inflation so the shared registry in RewordInstaller can build or adjust views. A tag
 * name that matches a registered creator yields a view directly, and the rest of the chain is
 * never called; otherwise the chain inflates as usual. Either way the view then goes through the
 * registry's transformers.
 */
package app.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.View
import inflate.Interceptor
import inflate.InflateResult

object RewordInflaterInterceptor : Interceptor {

    private fun transformView(view: View?, attrs: AttributeSet?): View? {
        // Transforming needs both a view and its attributes; if either is null, the view is
        // returned unchanged.
        return if (view != null && attrs != null) {
            RewordInstaller.registry.applyTransformer(view, attrs)
        } else {
            view
        }
    }

    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val name: String = chain.request().name
        val context: Context = chain.request().context
        val attrs: AttributeSet? = chain.request().attrs

        val createdView = RewordInstaller.registry.createView(
            name = name,
            context = context,
            attrs = attrs,
        )
        return if (createdView != null) {
            InflateResult(
                view = transformView(createdView, attrs),
                name = name,
                context = context,
                attrs = attrs,
            )
        } else {
            val result = chain.proceed(chain.request())
            result.copy(view = transformView(result.view, result.attrs))
        }
    }
}
