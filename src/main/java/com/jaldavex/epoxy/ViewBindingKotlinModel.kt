package com.jaldavex.epoxy

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModel

/**
 * An epoxy model drawn through the ViewBinding of its layout. The binding is made once per view
 * with the binding class's static bind(View) and kept in the view's tag.
 */
abstract class ViewBindingKotlinModel<T : ViewBinding>(
    @LayoutRes private val layoutRes: Int,
) : EpoxyModel<View>() {

    private val bindingMethod by lazy { getBindMethod(javaClass) }

    abstract fun T.bind()

    @Suppress("UNCHECKED_CAST")
    override fun bind(view: View) {
        var binding = view.getTag(R.id.epoxy_viewbinding) as? T
        if (binding == null) {
            binding = bindingMethod.invoke(null, view) as T
            view.setTag(R.id.epoxy_viewbinding, binding)
        }
        binding.bind()
    }

    /** Called with the view's kept binding when epoxy unbinds the view; does nothing by default. */
    open fun T.unbind() {}

    @Suppress("UNCHECKED_CAST")
    override fun unbind(view: View) {
        (view.getTag(R.id.epoxy_viewbinding) as? T)?.unbind()
    }

    override fun getDefaultLayout(): Int = layoutRes
}
