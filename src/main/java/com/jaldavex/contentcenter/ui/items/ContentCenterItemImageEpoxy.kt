/*
 * Shows a picture card as an Epoxy model: a banner image above the shared card content, with a
 * click that passes the card's identifier upward.
 */
package com.jaldavex.contentcenter.ui.items

import com.jaldavex.contentcenter.ContentCenterLayouts
import com.jaldavex.contentcenter.ui.ContentCenterCardViewState
import com.jaldavex.epoxy.ViewBindingKotlinModel
import com.jaldavex.sdk.extension.loadImage
import app.contentcenter.binding.ContentCenterImageBinding

data class ContentCenterItemImageEpoxy(
    private val articleViewState: ContentCenterCardViewState,
    private val onCardClicked: (identifier: String) -> Unit
) : ViewBindingKotlinModel<ContentCenterImageBinding>(
    ContentCenterLayouts.contentCenterItemImage
) {
    override fun ContentCenterImageBinding.bind() {
        viewImage.loadImage(articleViewState.bannerUrl)
        // The button lambda closes over this model's state, so the identifier reported is always
        // the one for the card that was bound.
        contentView.bindArticle(articleViewState) {
            onCardClicked(articleViewState.identifier)
        }
    }
}
