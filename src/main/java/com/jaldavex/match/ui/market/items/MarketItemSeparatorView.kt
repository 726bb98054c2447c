/*
 * Draws the separator row under a market and reports expand or collapse taps. The Epoxy model
 * first sets clickListener and then calls bindViewState. That call stores the state that the click
 * handler reads later. The view then sets the divider, the expand button and the background from
 * the live flag, the rounded-corner flag and the super-sub border flag.
 */
package com.jaldavex.match.ui.market.items

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jaldavex.core.offer.ui.markets.separator.MarketExpandedData
import com.jaldavex.sdk.extension.setVisible
import com.jaldavex.sdk.widget.RoundedConstraintLayout
import com.jaldavex.tactics.buttons.IconButtonType
import config.AnalyticsScreen
import config.ResourceIds
import drawables.BackgroundDrawables
import ui.binding.IconButtonBinding
import offer.market.viewstate.MarketListItem

class MarketItemSeparatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RoundedConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated straight into this view, so the binding's views become children of
     * this layout.
     */
    private val binding = IconButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until the model sets it, and a tap with no listener does nothing.
     */
    var clickListener: ((MarketExpandedData) -> Unit)? = null

    /**
     * Starts as a default Separator, so a tap before any bind reports that default state.
     */
    private var viewState: MarketListItem.Separator = MarketListItem.Separator()

    init {
        // Reports the toggled expanded state of the market
        binding.iconButton.onClick = {
            clickListener?.invoke(viewState.expandedData.copy(isExpand = !viewState.expandedData.isExpand))
        }
    }

    /**
     * The bottom margin is applied only if the view already has MarginLayoutParams, that is, once
     * it is attached to such a parent. On a parent without them the margin is skipped.
     */
    fun bindViewState(viewState: MarketListItem.Separator, hasSuperSubBorder: Boolean) {
        this.viewState = viewState
        binding.divider.setVisible(viewState.hasBottomSeparator)
        // Live markets get the selected divider color, others the plain one.
        binding.divider.setBackgroundColor(
            context.getColor(
                if (viewState.displayLive) {
                    AnalyticsScreen.dividerSelected
                } else {
                    AnalyticsScreen.divider
                },
            ),
        )
        binding.iconButton.setVisible(viewState.isExpandable)
        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = viewState.bottomMargin

        // Chooses the selected decoration when the market is expanded and the default one
        // otherwise.
        binding.iconButton.decoration =
            if (viewState.expandedData.isExpand) {
                ResourceIds.decorationSelected
            } else {
                ResourceIds.decorationDefault
            }
        binding.iconButton.type =
            if (viewState.displayLive) {
                IconButtonType.TERTIARY_ALT
            } else {
                IconButtonType.TERTIARY
            }
        // Used only when there is no super-sub border; in the bordered branch the drawable
        // resource alone sets the look.
        val color =
            context.getColor(if (viewState.displayLive) AnalyticsScreen.backgroundSelected else AnalyticsScreen.backgroundDefault)
        if (hasSuperSubBorder) {
            // Clears any tint left from an earlier bind of the rounded-corner branch, since
            // setting a new background resource would keep that tint.
            binding.root.background = null
            binding.root.backgroundTintList = null
            if (viewState.hasRoundedBottomCorner) {
                binding.root.setBackgroundResource(
                    if (viewState.displayLive) {
                        BackgroundDrawables.expandedSuperSubSelected
                    } else {
                        BackgroundDrawables.expandedSuperSub
                    },
                )
            } else {
                binding.root.setBackgroundResource(
                    if (viewState.displayLive) {
                        BackgroundDrawables.superSubSelected
                    } else {
                        BackgroundDrawables.superSub
                    },
                )
            }
        } else {
            when {
                viewState.hasRoundedBottomCorner -> {
                    // One rounded drawable serves both live and default rows; the tint below gives
                    // it the chosen color.
                    binding.root.setBackgroundResource(BackgroundDrawables.expandedSelected)
                    binding.root.backgroundTintList = ColorStateList.valueOf(color)
                }
                else -> {
                    // Background and tint are cleared first so that an earlier tint does not color
                    // the plain background set next.
                    binding.root.background = null
                    binding.root.backgroundTintList = null
                    binding.root.setBackgroundColor(color)
                }
            }
        }
    }
}
