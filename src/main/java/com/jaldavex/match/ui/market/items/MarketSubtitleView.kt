package com.jaldavex.match.ui.market.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.sdk.extension.bindText
import config.AnalyticsScreen
import drawables.BackgroundDrawables
import app.injection2.SubtitleIcons
import ui.binding.FourRowBinding
import offer.market.viewstate.MarketSubtitleColumnViewState2
import offer.market.viewstate.MarketSubtitleViewState2

class MarketSubtitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = FourRowBinding.inflate(LayoutInflater.from(context), this)

    private fun bindLabel(viewState: MarketSubtitleColumnViewState2, textView: TextView) {
        textView.bindText(viewState.label)

        if (viewState.isDescriptionVisible) {
            // The tooltip icon sits in the bottom slot, below the label, at its intrinsic size.
            textView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                SubtitleIcons.tooltip,
            )
        } else {
            // All four slots are cleared, so a recycled label drops an icon from its previous
            // item.
            textView.setCompoundDrawables(null, null, null, null)
        }
    }

    fun bindViewState(viewState: MarketSubtitleViewState2, hasSuperSubBorder: Boolean) {
        binding.subtitleText.bindText(viewState.title)

        bindLabel(viewState.column1, binding.marketLabel1)
        bindLabel(viewState.column2, binding.marketLabel2)
        bindLabel(viewState.column3, binding.marketLabel3)

        // setTextAppearance can also apply a text colour from the style. Setting the colour
        // afterwards makes the state's colour win.
        binding.subtitleText.setTextAppearance(viewState.textAppearance)
        binding.subtitleText.setTextColor(context.getColor(viewState.textColor))
        if (hasSuperSubBorder) {
            binding.root.setBackgroundResource(BackgroundDrawables.superSub)
        } else {
            // Drops any drawable and tint from a super-sub bind before the solid colour is set.
            binding.root.background = null
            binding.root.backgroundTintList = null
            binding.root.setBackgroundColor(context.getColor(AnalyticsScreen.backgroundDefault))
        }
    }
}
