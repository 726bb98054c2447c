/*
 * Epoxy model that binds a market selector into an overlay-button layout. The label text is
 * formatted from the selector's multi-chance scorer value. Clicks report the selector id.
 */
package com.jaldavex.match.ui.market.items

import app.markets.MarketSelectionType
import com.jaldavex.epoxy.ViewBindingKotlinModel
import ui.binding.OverlayButtonBinding
import resources.R
import offer.market.viewstate.MarketListItem.MarketSelector as MarketSelector2

data class MultiChanceScorerSelectorItemEpoxy(
    private val viewState: MarketSelector2,
    private val selectorClicked: (id: Long) -> Unit,
) : ViewBindingKotlinModel<OverlayButtonBinding>(
    R.layout.multi_chance_scorer_selector_item
) {

    override fun OverlayButtonBinding.bind() {
        // This needs viewState.type to be MarketSelectionType.MultiChanceScorer, because any other
        // type makes the cast throw when the item binds.
        label.text = root
            .context
            .getString(
                viewState.titleRes,
                (viewState.type as MarketSelectionType.MultiChanceScorer).value
            )


        actionButton.text = root.context.getString(viewState.actionRes)

        // The whole row and the action button both call the same callback with the same id.
        listOf(
            root,
            actionButton
        ).forEach { view ->
            view.setOnClickListener {
                selectorClicked(viewState.id)
            }
        }
    }
}
