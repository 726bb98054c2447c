/*
 * Binds a group market selector row: the selector's name goes into the label, and a tap on the row
 * or its action button passes the sub-category id and group id to the callback.
 */
package com.jaldavex.match.ui.market.items

import com.jaldavex.epoxy.ViewBindingKotlinModel
import resources.ItemBindingFactories
import ui.binding.OverlayButtonBinding
import offer.market.viewstate.MarketListItem

data class GroupMarketSelectorItemEpoxy(
    private val viewState: MarketListItem.GroupMarketSelector,
    private val subCategoryId: String,
    private val groupMarketChangedClicked: (GroupMarketSelectorIds) -> Unit,
) : ViewBindingKotlinModel<OverlayButtonBinding>(ItemBindingFactories.groupMarketSelector) {

    override fun OverlayButtonBinding.bind() {
        label.setText(viewState.name)

        // The whole item and its button both open the group market selection
        listOf(root, actionButton).forEach {
            it.setOnClickListener {
                // The ids come from this model's own fields, so each row reports its own group.
                groupMarketChangedClicked(
                    GroupMarketSelectorIds(
                        subCategoryId = subCategoryId,
                        groupId = viewState.id,
                    ),
                )
            }
        }
    }
}
