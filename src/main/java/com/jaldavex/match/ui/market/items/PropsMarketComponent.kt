/*
 * Draws a props market as a title above a row holding a slider over the selection labels and up to
 * two odds buttons. The buttons show the selection and opposite selection found at
 * viewState.selectedIndex. No state is kept here: slider moves are passed up through
 * onPropsMarketIndexChange, and the new index is expected back in a later viewState. Odds clicks
 * report the market id, the selection id and the tap offset after it goes through
 * OffsetUtils.offsetByHalfSize.
 */
package com.jaldavex.match.ui.market.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import callbacks.ComposableContent
import kotlinx.collections.immutable.toImmutableList
import com.jaldavex.sdk.extension.isRingerSilent
import com.jaldavex.tactics.odds.BettingOdds
import com.jaldavex.tactics.sliders.Slider
import com.jaldavex.tactics.sliders.SliderViewState
import app.ui.format.OffsetUtils
import theme.ExtendedSpacing
import offer.market.viewstate.PropsMarketViewState

@Composable
internal fun PropsMarketComponent(
    viewState: PropsMarketViewState,
    onPropsMarketIndexChange: (selectionId: Long, index: Int) -> Unit,
    onOddsClick: ComposableContent,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title uses the same horizontal padding as the slider row, so the title lines up with
        // the slider.
        MarketSelectionNameComponent(
            name = viewState.title,
            isLive = false,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = ExtendedSpacing.Small.dp)
                .padding(horizontal = ExtendedSpacing.Small.dp),
        )

        PropsMarketSlider(
            viewState = viewState,
            onPropsMarketIndexChange = {
                onPropsMarketIndexChange(viewState.id, it)
            },
            onOddsClick = onOddsClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = ExtendedSpacing.Small.dp)
                .padding(horizontal = ExtendedSpacing.Small.dp),
        )
    }
}

@Composable
private fun PropsMarketSlider(
    viewState: PropsMarketViewState,
    onPropsMarketIndexChange: (Int) -> Unit,
    onOddsClick: ComposableContent,
    modifier: Modifier = Modifier
) {
    // Read once and used twice: for the ringer check that sets haptics, and for the offset
    // conversion in both click handlers.
    val context = LocalContext.current

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val position = viewState.selectedIndex
        // Despite its name, this is applied as the width of each odds button.
        val oddsModifierHeight = 52.dp
        // Weight 1 lets the slider take whatever width is left after the spacers and the odds
        // buttons.
        val sliderModifier = Modifier.weight(1f)
        val poolNames =
            viewState.selections.map { it.label }
        // Labels keep the order of selections, so slider index i always refers to selections[i].
        val validationMessages = poolNames.toImmutableList()
        val sliderViewState = SliderViewState(
            values = validationMessages,
            selectedIndex = position,
            withHaptic = !context.isRingerSilent
        )
        Slider(
            viewState = sliderViewState,
            onIndexChange = onPropsMarketIndexChange,
            modifier = sliderModifier
        )

        Spacer(Modifier.width(ExtendedSpacing.Medium.dp))

        // getOrNull means an index past the end, such as 3 with three selections, draws no button
        // instead of throwing.
        viewState.selections.getOrNull(position)?.let { selection ->
            val modifier = Modifier.width(oddsModifierHeight)

            BettingOdds(
                viewState = selection.odds,
                onClick = { offset ->
                    onOddsClick(
                        viewState.id,
                        selection.id,
                        OffsetUtils.offsetByHalfSize(offset, context)
                    )
                },
                modifier = modifier
            )
        }

        // Uses the same position as the main list, so index 1 pairs selections[1] with
        // oppositeSelections[1]. The spacer sits inside let, so no gap appears when there is no
        // opposite selection.
        viewState.oppositeSelections.getOrNull(position)?.let { selection ->
            Spacer(Modifier.width(ExtendedSpacing.Xsmall.dp))
            val modifier = Modifier.width(oddsModifierHeight)

            BettingOdds(
                viewState = selection.odds,
                onClick = { offset ->
                    onOddsClick(
                        viewState.id,
                        selection.id,
                        OffsetUtils.offsetByHalfSize(offset, context)
                    )
                },
                modifier = modifier
            )
        }
    }
}
