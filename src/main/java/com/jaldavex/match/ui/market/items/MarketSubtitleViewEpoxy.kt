/*
 * Binds a market subtitle row and adds optional tooltip clicks to its three column labels. The
 * view state is bound first. Then each column label gets a click listener, or has its listener
 * removed. A clickable column reports its description id to the callback.
 */
package com.jaldavex.match.ui.market.items

import android.view.View
import android.widget.TextView
import com.jaldavex.epoxy.ViewBindingKotlinModel
import resources.ItemBindingFactories
import ui.binding.MarketSubtitleBinding
import offer.market.viewstate.MarketSubtitleColumnViewState
import offer.market.viewstate.MarketSubtitleViewState

data class MarketSubtitleViewEpoxy(
    private val hasSuperSubBorder: Boolean,
    private val viewState: MarketSubtitleViewState,
    private val onInfoTooltipClicked: ((descriptionId: Long) -> Unit)? = null,
) : ViewBindingKotlinModel<MarketSubtitleBinding>(ItemBindingFactories.marketSubtitle) {

    override fun MarketSubtitleBinding.bind() {
        // Labels are reached through the view's public binding, with column1 to column3 mapped to
        // the first to third labels.
        root.bindViewState(viewState, hasSuperSubBorder = hasSuperSubBorder)

        handleClickableColumn(viewState.column1, root.binding.firstLabel)
        handleClickableColumn(viewState.column2, root.binding.secondLabel)
        handleClickableColumn(viewState.column3, root.binding.thirdLabel)
    }

    // Only columns with a clickable description open the info tooltip
    private fun handleClickableColumn(viewState: MarketSubtitleColumnViewState, textView: TextView) {
        val onClickListener = if (viewState.descriptionClickable) {
            // With no callback given, the label still gets a listener, but a tap does nothing.
            View.OnClickListener { onInfoTooltipClicked?.invoke(viewState.descriptionId) }
        } else {
            null
        }
        // Passing null removes a listener left from an earlier bind of a reused view.
        textView.setOnClickListener(onClickListener)
    }
}
