package com.jaldavex.epoxy

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.airbnb.epoxy.EpoxyModelWithView

/**
 * An Epoxy row that shows composable content. Two models are the same row content when their keys
 * are equal, so the keys must hold everything the content is drawn from.
 */
class ComposeEpoxyModel(
    vararg val keys: Any,
    private val composeContent: @Composable () -> Unit,
) : EpoxyModelWithView<ComposeView>() {

    /** Values the controller tags the row with, by key (a banner's or a header's sub-category). */
    private val tags = mutableMapOf<Int, Any?>()

    fun addTag(key: Int, value: Any?) {
        tags[key] = value
    }

    fun getTag(key: Int): Any? = tags[key]

    override fun buildView(parent: ViewGroup): ComposeView = ComposeView(parent.context)

    override fun bind(view: ComposeView) {
        super.bind(view)
        view.setContent(composeContent)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposeEpoxyModel) return false
        return keys.contentEquals(other.keys)
    }

    override fun hashCode(): Int {
        var code = super.hashCode()
        for (key in keys) {
            code = 31 * code + key.hashCode()
        }
        return code
    }
}
