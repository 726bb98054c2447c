/*
 * Builds TabItem-tagged views as TabWithTextResource and stores the whole result of a_2.c on the
 * view under ViewTags.attributesKey.
 */
package app.reword.tabs

import android.content.Context
import android.util.AttributeSet
import app.inflater.ViewTags
import com.google.android.material.tabs.TabItem
import dev.b3nedikt.reword.util.a_2
import tabs.TabWithTextResource

internal object ReworderTabFactory : ViewFactory {
    private val textAttributes = setOf("text", "android:text")

    override val tagName: String = TabItem::class.simpleName.toString()

    override fun createView(context: Context, attrs: AttributeSet?): TabItem {
        val resourceIds = attrs?.let { a_2.c(it, textAttributes) }
        // Takes the second value of the first pair. It stays null when attrs is null or nothing
        // came back, so the tab then gets no resource id.
        val resourceId = resourceIds?.toList()?.firstOrNull()?.second

        return TabWithTextResource(context, attrs, resourceId).apply {
            setTag(ViewTags.attributesKey, resourceIds)
        }
    }
}
