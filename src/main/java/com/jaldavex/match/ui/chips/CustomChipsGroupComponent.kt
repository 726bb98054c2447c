/*
 * Draws a row of filter chips in one of three layouts chosen from the state: a scrollable tab row
 * with a single selected chip on the match page, a sub-filter row once a filter is selected, or a
 * plain lazy row of all chips. The selected chip is resolved once from the state, and every click
 * is handed to the ChipSelectionState instead of changing local state.
 */
package com.jaldavex.match.ui.chips

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import theme.ExtendedSpacing
import app.ui.colors.tabRowBackground
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.tab.ScrollableTabRow
import com.jaldavex.compose.widget.chip.ChipFilterComponent

@Composable
fun CustomChipsGroupComponent(
    modifier: Modifier = Modifier,
    viewModel: ChipSelectionState,
    chipsGroupViewState: ChipsGroupViewState,
    isFromMatchPage: Boolean
) {
    // Read once per composition so that each branch below can dismiss the soft keyboard while the
    // chips are shown; it may be null, hence the safe calls.
    val keyboardController = LocalSoftwareKeyboardController.current

    // The selected chip is the first one whose id is in selectedFilters or that flags itself as
    // selected; with no match it is null.
    val selectedFilter = chipsGroupViewState.filters.firstOrNull { filter ->
        chipsGroupViewState.selectedFilters.contains(filter.id) || filter.isSelected
    }

    // Falls back to tab 0 when nothing is selected; for example, filters [a, b, c] with
    // selectedFilters [b] give index 1, and an empty selection gives 0.
    val selectedTabIndex = if (selectedFilter != null) {
        chipsGroupViewState.filters.indexOf(selectedFilter)
    } else {
        0
    }

    // Match page layout: a fixed 64 dp scrollable tab row faded by filtersAlpha, with the
    // indicator and divider drawn as nothing so that only the chips show selection.
    if (isFromMatchPage) {
        keyboardController?.hide()
        val tabRowBackgroundColor = MaterialTheme.colors.tabRowBackground
        ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            modifier =
            modifier
                .height(64.dp)
                .fillMaxWidth()
                .alpha(chipsGroupViewState.filtersAlpha)
                .withTestTag("MatchPageScrollableTabRow"),
            backgroundColor = tabRowBackgroundColor,
            edgePadding = 0.dp,
            indicator = {},
            divider = {},
        ) {
            chipsGroupViewState.filters.forEachIndexed { index, filter ->
                val isFirstChip = index == 0
                // The first and last chips get Small outer padding and the rest get Xxsmall; with
                // three chips, index 0 gets a Small start and index 2 a Small end, and a single
                // chip gets both.
                val isLastChip = chipsGroupViewState.filters.size == index + 1

                // The chip's own isSelected is replaced by the view model's answer for the
                // resolved selection, so the drawn state follows ChipSelectionState rather than
                // the incoming flag.
                val isSelected = viewModel.isChipSelected(selectedFilter, filter.id)
                ChipFilterComponent(
                    modifier =
                    Modifier
                        .fillMaxHeight()
                        .padding(
                            start = if (isFirstChip) ExtendedSpacing.Small.dp else ExtendedSpacing.Xxsmall.dp,
                            top = ExtendedSpacing.Small.dp,
                            end = if (isLastChip) ExtendedSpacing.Small.dp else ExtendedSpacing.Xxsmall.dp,
                            bottom = ExtendedSpacing.Medium.dp,
                        ),
                    isFromMatchPage = true,
                    chipViewState = filter.copy(isSelected = isSelected),
                    onChipClicked = { chipViewState ->
                        viewModel.selectSingleChip(chipViewState)
                    },
                )
            }
        }
    } else {
        // Needs both a non-empty id list and a resolved chip; a chip selected only through its own
        // isSelected flag, with selectedFilters empty, falls through to the plain row.
        if (chipsGroupViewState.selectedFilters.isNotEmpty() && selectedFilter != null) {
            keyboardController?.hide()
            ChipsGroupSubFilterComponent(
                modifier =
                modifier
                    .height(68.dp)
                    .fillMaxWidth()
                    .padding(
                        start = ExtendedSpacing.Xsmall.dp,
                    ),
                subFilters =
                if (chipsGroupViewState.subFilterData.first == selectedFilter?.id) {
                    // Sub-filters are shown only when they were loaded for the currently selected
                    // filter; data paired with any other id yields an empty list.
                    chipsGroupViewState.subFilterData.second
                } else {
                    listOf()
                },
                selectedFilter,
                viewModel,
            )
        } else {
            keyboardController?.hide()
            LazyRow(
                modifier =
                modifier
                    .height(68.dp)
                    .fillMaxWidth()
                    .withTestTag("ChipsGroup"),
                contentPadding =
                PaddingValues(
                    horizontal = ExtendedSpacing.Xsmall.dp,
                ),
            ) {
                // Chips are drawn as given, and a click passes the chip together with whether its
                // id was already in selectedFilters when this row was composed.
                items(chipsGroupViewState.filters) { filter ->
                    ChipFilterComponent(
                        modifier =
                        Modifier
                            .fillMaxHeight()
                            .padding(
                                horizontal = ExtendedSpacing.Xxsmall.dp,
                                vertical = ExtendedSpacing.Medium.dp,
                            ),
                        chipViewState = filter,
                        onChipClicked = { chipViewState ->
                            viewModel.updateSelection(
                                chipViewState,
                                chipsGroupViewState.selectedFilters.contains(chipViewState.id),
                            )
                        },
                    )
                }
            }
        }
    }
}
