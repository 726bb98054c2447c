/*
 * Composable lambdas stored once as object fields, so each reference points to the same lambda
 * instance. Two of them draw nothing. The third builds four sample filter chips, sizes them to
 * full width with a fixed height from a dimension resource, and shows them through AllBetsFilters
 * with empty callbacks.
 */
package com.jaldavex.offer.allbets.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.compose.widget.chip.ChipViewState
import config.ResourceIds
import icons.SportIcons
import resources.dimensionResource

/**
 * selectedIndex 1 in filtersLambda3 matches the tennis chip, the second list entry, which is also
 * the only one with isSelected set. Reordering the chips means updating both.
 */
internal object AllBetsFiltersComposableSingletons {

    /**
     * Takes a chip list, ignores it and emits no UI.
     */
    val filtersLambda1: @Composable (List<ChipViewState>) -> Unit = { }

    /**
     * Emits no UI.
     */
    val filtersLambda2: @Composable () -> Unit = { }

    // Sample filter chips, with the tennis chip selected.
    val filtersLambda3: @Composable () -> Unit = {
        val modifier = Modifier.fillMaxWidth().height(dimensionResource(ResourceIds.filtersSize))
        val chips = listOf(
            ChipViewState(id = "football", label = "Football", icon = SportIcons.football, outlined = true),
            ChipViewState(id = "tennis", label = "Tennis", icon = SportIcons.tennis, isSelected = true),
            ChipViewState(id = "basketball", label = "Basketball", icon = SportIcons.basketball, outlined = true),
            ChipViewState(id = "other", label = "Autres", outlined = true),
        )
        AllBetsFilters(
            AllBetsFiltersViewState(chips = chips, visible = true, selectedIndex = 1),
            {},
            {},
            modifier,
        )
    }
}
