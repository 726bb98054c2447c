/*
 * Binds a title row from a TitleItem: the main label plus a secondary tag whose visibility and
 * text both come from secondTextViewState. As a data class its equality depends on viewState
 * alone.
 */
package com.jaldavex.offer.sports.ui.items

import com.jaldavex.epoxy.ViewBindingKotlinModel
import com.jaldavex.offer.sports.ui.SportsListItem.TitleItem
import com.jaldavex.sdk.extension.setVisible
import app.binding2.TagTextBinding
import resources.ItemLayout

internal data class TitleItemEpoxy(
    private val viewState: TitleItem,
) : ViewBindingKotlinModel<TagTextBinding>(ItemLayout.tagText) {
    override fun TagTextBinding.bind() {
        label.setText(viewState.text)
        tagView.setVisible(viewState.secondTextViewState.visible)
        tagView.label.setText(viewState.secondTextViewState.text)
    }
}
