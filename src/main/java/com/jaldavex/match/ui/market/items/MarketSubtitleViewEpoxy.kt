package com.jaldavex.match.ui.market.items

import android.view.View
import android.widget.TextView
import com.jaldavex.epoxy.ViewBindingKotlinModel
import app.injection2.ItemBindingFactories
import ui.binding.MarketSubtitleBinding
import offer.market.viewstate.MarketSubtitleColumnViewState2
import offer.market.viewstate.MarketSubtitleViewState2

data class MarketSubtitleViewEpoxy(
    private val hasSuperSubBorder: Boolean,
    private val viewState: MarketSubtitleViewState2,
    private val onInfoTooltipClicked: ((descriptionId: Long) -> Unit)? = null,
) : ViewBindingKotlinModel<MarketSubtitleBinding>(ItemBindingFactories.marketSubtitle) {

    override fun MarketSubtitleBinding.bind() {
        // The view binds the labels first. The three calls below then set each label's click
        // handling, using the same column-to-label pairing.
        root.bindViewState(viewState, hasSuperSubBorder = hasSuperSubBorder)

        handleClickableColumn(viewState.column1, root.binding.marketLabel1)
        handleClickableColumn(viewState.column2, root.binding.marketLabel2)
        handleClickableColumn(viewState.column3, root.binding.marketLabel3)
    }

    // Only columns with a clickable description open the info tooltip
    private fun handleClickableColumn(viewState: MarketSubtitleColumnViewState2, textView: TextView) {
        // A null listener removes one left by a recycled item whose column was clickable.
        val onClickListener = if (viewState.isDescriptionClickable) {
            // With no callback provided, a clickable column still takes clicks but does nothing.
            View.OnClickListener { onInfoTooltipClicked?.invoke(viewState.descriptionId) }
        } else {
            null
        }
        textView.setOnClickListener(onClickListener)
    }
}
