/*
 * Renders a horizontal filter bar with a close button, followed by a scrollable row that holds the
 * chosen filter chip and then its sub-filter chips. All selection data lives in the passed
 * ChipSelectionState. The composable hands it the sub-filter list and reads the selected ids back
 * from it. Clicks go back to it as well: the close button and the leading chip reset it, and a
 * sub-filter chip toggles one id. Each sub-filter chip gets a ShapeViewState computed from its
 * index, and every toggle scrolls the row back to its start.
 */
package com.jaldavex.match.ui.chips

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.widget.chip.ChipFilterComponent
import com.jaldavex.compose.widget.chip.ChipViewState
import com.jaldavex.match.R
import kotlinx.coroutines.launch
import theme.ExtendedSpacing
import theme.secondaryBackground

/**
 * A null selectedFilterViewState still yields a selected leading chip built from default
 * ChipViewState values.
 */
@Composable
fun ChipsGroupSubFilterComponent(
    modifier: Modifier,
    subFilters: List<ChipSubFilterViewState> = emptyList(),
    selectedFilterViewState: ChipViewState? = null,
    viewModel: ChipSelectionState,
) {
    // Runs on every recomposition, so the state holds this list before the row reads
    // viewModel.getSubFilters().
    viewModel.setSubFilters(subFilters.toMutableList())

    // Scroll state for chips group
    val lazyRowState = rememberLazyListState()
    // This scope is needed because animateScrollToItem is a suspend call and the click lambdas are
    // not.
    val coroutineScope = rememberCoroutineScope()

    // This is a snapshot taken at composition time and is used only for the last-selected corner
    // below.
    val selectedSubFilters = viewModel.subFilterIds.toMutableList()

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Resets the selected filter and sub-filters
        IconButton(
            modifier = Modifier
                .padding(start = ExtendedSpacing.Xxsmall.dp)
                .background(MaterialTheme.colors.secondaryBackground, RoundedCornerShape(32.dp))
                .size(36.dp),
            onClick = {
                viewModel.resetSelectedIds()
                viewModel.resetSubFilterIds()
            }
        ) {
            // The close icon is decorative inside the button, and its content description gives it
            // a spoken label.
            Image(
                modifier = Modifier.padding(4.dp),
                painter = painterResource(id = R.drawable.ic_close_white),
                contentDescription = "Cancel selected filter"
            )
        }

        LazyRow(
            modifier = Modifier.fillMaxHeight(),
            state = lazyRowState,
            reverseLayout = false
        ) {
            // Clicking the leading filter chip clears the selection exactly like the close button
            // does.
            item {
                ChipFilterComponent(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            horizontal = ExtendedSpacing.Xsmall.dp,
                            vertical = ExtendedSpacing.Medium.dp
                        ),
                    chipViewState = (selectedFilterViewState?.copy(isSelected = true)
                        ?: ChipViewState(isSelected = true)),
                    onChipClicked = {
                        viewModel.resetSelectedIds()
                        viewModel.resetSubFilterIds()
                    }
                )
            }

            // With 4 sub-filters and 2 selected ids, index 0 gets the first corner, index 3 the
            // last corner and index 1 the last-selected corner. With no ids selected the target
            // index is -1, so no item matches.
            itemsIndexed(viewModel.getSubFilters()) { idx, it ->
                ChipSubFilterComponent(
                    modifier = Modifier.fillMaxHeight(),
                    chipSubFilterViewState = it,
                    shapeViewState = ShapeViewState(
                        isFirstRoundedCorner = idx == 0,
                        isLastRoundedCorner = idx == subFilters.size - 1,
                        isLastSelectedRoundedCorner = idx == selectedSubFilters.size - 1
                    ),
                    onChipClicked = { subFilterId ->
                        viewModel.toggleSubFilter(
                            id = subFilterId,
                            subFilters = subFilters
                        )

                        coroutineScope.launch {
                            // Brings item 0, the leading filter chip, back into view after each
                            // toggle.
                            lazyRowState.animateScrollToItem(0)
                        }
                    }
                )
            }
        }
    }
}
