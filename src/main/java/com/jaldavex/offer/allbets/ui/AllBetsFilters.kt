/*
 * Draws a filter bar in which a live toggle chip sits at the start edge, drawn above a
 * horizontally scrolling row of sport chips. The live chip's measured pixel width is kept in state
 * and converted to dp. The tab row is then offset by half that width, so its chips scroll out from
 * beneath the live chip. Selection comes entirely from AllBetsFiltersViewState, and each click
 * passes the clicked chip's view state to the matching callback.
 */
package com.jaldavex.offer.allbets.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.tab.ScrollableTabRow
import com.jaldavex.compose.widget.chip.ChipFilterComponent
import com.jaldavex.compose.widget.chip.ChipViewState
import theme.Spacing as Space
import icons.IconResources
import strings.stringResourceWithPreview as translatedString
import translations.Strings as TranslationKeys

@Composable
internal fun AllBetsFilters(
    viewState: AllBetsFiltersViewState,
    onLiveFilterClicked: (ChipViewState) -> Unit,
    onSportFilterClicked: (ChipViewState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // CenterStart stacks both children against the start edge, so the tab row overlaps the live
    // chip instead of following it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart,
    ) {
        val density = LocalDensity.current
        // The width is zero until the first measurement, so on the first frame the tabs have no
        // start offset. rememberSaveable restores the last measured width when the state is
        // recreated.
        var liveChipWidth by rememberSaveable { mutableIntStateOf(0) }
        // The dp value is recomputed only when liveChipWidth changes. For example, 120 px at
        // density 2 gives 60 dp, so the tabs start 30 dp in with 30 dp plus Medium of edge
        // padding.
        val liveChipWidthDp by remember {
            derivedStateOf {
                with(density) {
                    liveChipWidth.toDp()
                }
            }
        }

        // zIndex(1f) draws this chip over the overlapping tabs. onSizeChanged writes the width
        // back into state, which recomposes the tab row's offset. The outline is shown only while
        // the chip is unselected.
        ChipFilterComponent(
            modifier = Modifier
                .padding(start = Space.Small.dp)
                .shadow(2.dp, CircleShape)
                .zIndex(1f)
                .onSizeChanged { liveChipWidth = it.width }
                .withTestTag("all_bets_live_toggle"),
            chipViewState = ChipViewState(
                name = translatedString(TranslationKeys.live, "Live"),
                iconRes = IconResources.live,
                isSelected = viewState.liveFilterSelected,
                hasOutline = !viewState.liveFilterSelected,
            ),
            onChipClicked = onLiveFilterClicked,
        )

        // the sport tabs start halfway under the live chip, which is drawn above them
        ScrollableTabRow(
            selectedTabIndex = viewState.selectedTabIndex,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = liveChipWidthDp / 2),
            backgroundColor = Color.Transparent,
            edgePadding = liveChipWidthDp / 2 + Space.Medium.dp,
            indicator = {},
            divider = {},
        ) {
            // With the indicator and divider emptied, each chip's own selected state is the only
            // sign of the current tab. Each test tag is built from the chip's id.
            viewState.filtersData.forEach { chip ->
                ChipFilterComponent(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(horizontal = Space.Xxsmall.dp, vertical = Space.Medium.dp)
                        .withTestTag("all_bets_sport_%s_filter".format(chip.id)),
                    chipViewState = chip,
                    onChipClicked = onSportFilterClicked,
                )
            }
        }
    }
}
