/*
 * Pairs the tag name "TabLayout" with a factory that returns a CustomTabLayout built from the
 * given context and attributes.
 */
package app.reword.tabs

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import tabs.CustomTabLayout

internal object PlainTabFactory : ViewFactory {
    override val tagName: String = TabLayout::class.simpleName.toString()

    override fun createView(context: Context, attrs: AttributeSet?): TabLayout {
        return CustomTabLayout(context, attrs)
    }
}
