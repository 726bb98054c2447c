/*
 * Hosts a Compose row of filter chips inside a classic Android View. Each public property is
 * backed by Compose state, so assigning filters, selectedTabIndex or onFilterClicked from view
 * code recomposes Content. Content applies TacticsTheme and passes the current values to
 * TabbedFiltersComponent, which lays the chips out in a ScrollableTabRow.
 */
package com.jaldavex.offer.competition.ui.filters

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import com.jaldavex.compose.tab.ScrollableTabRow
import com.jaldavex.compose.widget.chip.ChipFilterComponent
import com.jaldavex.compose.widget.chip.ChipViewState
import com.jaldavex.tactics.themes.TacticsTheme
import res.R
import androidx.compose.ui.res.dimensionResource
import theme.ExtendedSpacing

/**
 * JvmOverloads generates the Java constructor overloads, including the (Context, AttributeSet)
 * form that XML inflation calls.
 */
class TabbedFiltersView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : AbstractComposeView(
  context,
  attrs,
  defStyle
) {

  /**
   * Content reads this state, so assigning a new list redraws the row; the whole list is replaced,
   * not changed in place.
   */
  private val filtersState = mutableStateOf<List<ChipViewState>>(emptyList())
  var filters: List<ChipViewState>
    get() = filtersState.value
    set(value) {
      filtersState.value = value
    }

  /**
   * Starts at 0 and is passed to ScrollableTabRow unchecked, so an index outside filters is not
   * caught here.
   */
  private val selectedTabIndexState = mutableStateOf(0)
  var selectedTabIndex: Int
    get() = selectedTabIndexState.value
    set(value) {
      selectedTabIndexState.value = value
    }

  // Clicks are ignored until a handler is set.
  private val onFilterClickedState = mutableStateOf<(ChipViewState) -> Unit>({ })
  /**
   * Kept in state so a handler set after the first composition reaches the chips.
   */
  var onFilterClicked: (ChipViewState) -> Unit
    get() = onFilterClickedState.value
    set(value) {
      onFilterClickedState.value = value
    }

  @Composable
  override fun Content() {
    TacticsTheme {
      TabbedFiltersComponent(
        filters = filters,
        selectedTabIndex = selectedTabIndex,
        onFilterClicked = onFilterClicked
      )
    }
  }
}

@Composable
private fun TabbedFiltersComponent(
  filters: List<ChipViewState>,
  selectedTabIndex: Int,
  onFilterClicked: (ChipViewState) -> Unit
) {
  // Chips fill the row height from the resource, with Xsmall spacing between tabs and Xxsmall
  // padding on each side of a chip.
  ScrollableTabRow(
    modifier = Modifier
      .fillMaxWidth()
      .height(
        dimensionResource(R.dimen.tabbed_filters_size)
      ),
    backgroundColor = Color.Transparent,
    selectedTabIndex = selectedTabIndex,
    // Neither a divider nor an indicator is drawn.
    divider = {},
    indicator = {},
    tabSpacing = ExtendedSpacing.Xsmall.dp,
    tabScope = {
      filters.forEach { filter ->
        ChipFilterComponent(
          modifier = Modifier
            .fillMaxHeight()
            .padding(
              horizontal = ExtendedSpacing.Xxsmall.dp
            ),
          chipViewState = filter,
          onChipClicked = onFilterClicked,
        )
      }
    }
  )
}
