/*
 * Epoxy model that shows a sub-category's text in a rounded text layout. It keeps subCategoryId as
 * a public value that is never bound to the view.
 */
package com.jaldavex.match.ui.market.items

import com.jaldavex.epoxy.ViewBindingKotlinModel
import ui.binding.RoundedTextBinding
import resources.R

data class SubCategoryItemEpoxy(
    val subCategoryId: String,
    private val text: String,
) : ViewBindingKotlinModel<RoundedTextBinding>(R.layout.sub_category_item) {

    override fun RoundedTextBinding.bind() {
        textView.text = text
    }
}
