/*
 * Shows a market subtitle row with a title and three column labels. Each column label shows a
 * tooltip icon only when its description is visible. The background is a super-sub drawable or a
 * plain default color. The binding is public so that the Epoxy model can attach click handlers to
 * the column labels after bindViewState.
 */
package com.jaldavex.match.ui.market.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.sdk.extension.bindText
import config.AnalyticsScreen
import drawables.BackgroundDrawables
import config.ResourceIds
import ui.binding.FourRowBinding
import offer.market.viewstate.MarketSubtitleColumnViewState
import offer.market.viewstate.MarketSubtitleViewState

class MarketSubtitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = FourRowBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Is called for every column on each bind, so a column without a description has its icon
     * removed. A reused view therefore shows no stale icon.
     */
    private fun bindLabel(viewState: MarketSubtitleColumnViewState, textView: TextView) {
        textView.bindText(viewState.label)

        if (viewState.descriptionVisible) {
            // A zero resource id means no drawable, so the tooltip icon appears only below the
            // text.
            textView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                ResourceIds.tooltipIcon,
            )
        } else {
            // Removes all compound drawables, including an icon set by an earlier bind.
            textView.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * The fourth label holds the title and takes its own text appearance and color; the first
     * three labels hold the columns.
     */
    fun bindViewState(viewState: MarketSubtitleViewState, hasSuperSubBorder: Boolean) {
        binding.fourthLabel.bindText(viewState.title)

        bindLabel(viewState.column1, binding.firstLabel)
        bindLabel(viewState.column2, binding.secondLabel)
        bindLabel(viewState.column3, binding.thirdLabel)

        binding.fourthLabel.setTextAppearance(viewState.textAppearance)
        binding.fourthLabel.setTextColor(context.getColor(viewState.textColor))
        if (hasSuperSubBorder) {
            binding.root.setBackgroundResource(BackgroundDrawables.superSub)
        } else {
            // Background and tint are cleared so that the superSub drawable from an earlier bind
            // does not remain under the plain color.
            binding.root.background = null
            binding.root.backgroundTintList = null
            binding.root.setBackgroundColor(context.getColor(AnalyticsScreen.backgroundDefault))
        }
    }
}
