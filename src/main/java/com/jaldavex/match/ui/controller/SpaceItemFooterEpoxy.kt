/*
 * Singleton Epoxy model that inflates the space_item_footer layout and binds nothing, so it always
 * shows that layout unchanged.
 */
package com.jaldavex.match.ui.controller

import com.jaldavex.epoxy.ViewBindingKotlinModel
import tm.R
import ui.binding.SpaceItemFooterBinding

object SpaceItemFooterEpoxy : ViewBindingKotlinModel<SpaceItemFooterBinding>(R.layout.space_item_footer) {

    override fun SpaceItemFooterBinding.bind() {
        // no op
    }
}
