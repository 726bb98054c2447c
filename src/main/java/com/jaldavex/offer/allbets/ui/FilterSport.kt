/*
 * Sport filter intent carrying the state of the chosen filter chip.
 */
package com.jaldavex.offer.allbets.ui

import com.jaldavex.compose.widget.chip.ChipViewState

data class FilterSport(val chipViewState: ChipViewState) : AllBetsAction
