package com.jaldavex.epoxy

import databinding.ItemEmptyEpoxyBinding

/**
 * This class is an empty item for epoxy recycler view
 */
internal object EmptyItemEpoxy : ViewBindingKotlinModel<ItemEmptyEpoxyBinding>(R.layout.item_empty_epoxy) {
    /**
     * Nothing to bind; this item only shows its layout and carries no data.
     */
    override fun ItemEmptyEpoxyBinding.bind() {
    }
}
