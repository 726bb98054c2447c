/*
 * Binds a sub-section row from a SubSectionItem: the label, the top and bottom separators, a click
 * that sends the item's metadata to onClick, and a background picked by bottomRoundedCorner. As a
 * data class it compares both viewState and the onClick lambda.
 */
package com.jaldavex.offer.sports.ui.items

import backgrounds.BackgroundDrawables
import com.jaldavex.epoxy.ViewBindingKotlinModel
import com.jaldavex.offer.sports.ui.SportsAction
import com.jaldavex.offer.sports.ui.SportsListItem.SubSectionItem
import com.jaldavex.sdk.extension.setVisible
import app.binding2.SeparatorTextBinding
import resources.ItemLayout

internal data class SubSectionItemEpoxy(
    private val viewState: SubSectionItem,
    private val onClick: (SportsAction) -> Unit,
) : ViewBindingKotlinModel<SeparatorTextBinding>(ItemLayout.separatorText) {
    override fun SeparatorTextBinding.bind() {
        label.setText(viewState.text)
        topSeparator.setVisible(viewState.topSeparatorVisible)
        bottomSeparator.setVisible(viewState.bottomSeparatorVisible)
        root.setOnClickListener { onClick(viewState.metadata) }
        // Both branches set a background, so a reused view never keeps the previous item's
        // drawable.
        if (viewState.bottomRoundedCorner) {
            root.setBackgroundResource(BackgroundDrawables.bottomBottomEdgesRounded)
        } else {
            root.setBackgroundResource(BackgroundDrawables.bottomEdgesRounded)
        }
    }
}
