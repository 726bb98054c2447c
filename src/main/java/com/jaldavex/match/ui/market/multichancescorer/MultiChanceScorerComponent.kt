/*
 * Shows a bottom sheet where the user picks scorer odds from tabbed lists of contestants, then
 * confirms with a primary button. MultiChanceScorerComponent reads the view model's state and
 * passes its methods as callbacks to the stateless MultiChanceScorerView, which stacks a title,
 * the tabbed content and the button. The tab row is drawn only when tabs exist, and each tab page
 * renders the contestant list at that page's index. The list sizes itself from the measured height
 * of one selection row times the largest contestant count of any tab, capped at 60% of screen
 * height, and scrolls past that cap. Odds clicks go to onPlayerSelected, the button goes to
 * confirmSelection, and hiding the sheet calls onCloseClicked.
 */
package com.jaldavex.match.ui.market.multichancescorer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.core.offer.ui.markets.single.MarketSelectionComponent
import com.jaldavex.tactics.bottomsheet.BottomSheet
import com.jaldavex.tactics.bottomsheet.BottomSheetState2
import com.jaldavex.tactics.buttons.ButtonFromViewState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.extensions.testTag
import com.jaldavex.tactics.tabs.TabRow
import com.jaldavex.tactics.tabs.TabRowViewState
import theme.ExtendedSpacing
import theme.backgroundPrimary
import theme.primary28Semibold
import theme.textPrimary

/**
 * Binds the view model to the stateless view, so the view can be driven by any state and
 * callbacks.
 */
@Composable
internal fun MultiChanceScorerComponent(viewModel: MultiChanceScorerViewModel) {
    // Read through a delegated State, so each new view state recomposes the sheet.
    val viewState by viewModel.viewStatesAsState()
    MultiChanceScorerView(
        viewState = viewState,
        onPrimaryButtonClick = viewModel::confirmSelection,
        onPlayerOddsClick = viewModel::onPlayerSelected,
        onBottomSheetHide = viewModel::onCloseClicked
    )
}

@Composable
internal fun MultiChanceScorerView(
    viewState: MultiChanceScorerViewState,
    onPrimaryButtonClick: () -> Unit,
    onPlayerOddsClick: (Long, Long, androidx.compose.ui.unit.IntOffset) -> Unit,
    onBottomSheetHide: () -> Unit
) {
    // displayBottomSheet decides whether the sheet is shown, and onHidden reports that it has
    // closed.
    BottomSheet(
        viewState.displayBottomSheet,
        bottomSheetType = BottomSheetState2.EmptyState(
            content = {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = viewState.title,
                        color = MaterialTheme.colors.textPrimary,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .testTag("BottomSheetTitle"),
                        textAlign = TextAlign.Center,
                        style = primary28Semibold
                    )
                    
                    MultiChanceScorerContent(viewState, onPlayerOddsClick)
                    
                    // loading is the inverse of enabled, so a disabled button always shows its
                    // loading state and an enabled one never does.
                    ButtonFromViewState(
                        viewState = ButtonViewState(
                            text = viewState.buttonLabel,
                            enabled = viewState.isButtonEnabled,
                            loading = !viewState.isButtonEnabled,
                            specs = ButtonSpecs(type = ButtonType.PRIMARY, size = ButtonSize.LARGE)
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = ExtendedSpacing.Large.dp)
                            .testTag("BottomSheetPrimaryButton"),
                        onClick = { onPrimaryButtonClick() }
                    )
                }
            }
        ),
        onHidden = onBottomSheetHide
    )
}

@Composable
private fun MultiChanceScorerContent(
    viewState: MultiChanceScorerViewState,
    onPlayerOddsClick: (Long, Long, androidx.compose.ui.unit.IntOffset) -> Unit
) {
    // With no tabs, nothing is drawn between the title and the button.
    if (viewState.tabs.isNotEmpty()) {
        // Page changes are ignored here; the page index alone selects which contestant list a page
        // shows.
        TabRow(
            viewState = TabRowViewState(
                pages = viewState.tabs
            ),
            modifier = Modifier
                .background(MaterialTheme.colors.backgroundPrimary)
                .padding(top = ExtendedSpacing.Small.dp),
            onContentChanged = { page ->
                MultiChanceScorerList(viewState, page.index, onPlayerOddsClick)
            },
            onPageChanged = {},
            pageContentAlignment = Alignment.Top,
        )
    }
}

@Composable
private fun MultiChanceScorerList(
    viewState: MultiChanceScorerViewState,
    contestantIndex: Int,
    onPlayerOddsClick: (Long, Long, androidx.compose.ui.unit.IntOffset) -> Unit
) {
    // Spacing above the first item, also counted in the list height
    val bottomMargin: Dp = ExtendedSpacing.Large.dp
    // Margin between children in view
    val childrenMargin: Dp = ExtendedSpacing.Xsmall.dp
    // Starts at 0 and is set by each row's onSizeChanged, which triggers a recomposition with the
    // real height; the last row measured wins, so rows are assumed to share one height.
    var itemHeightPx by remember { mutableIntStateOf(0) }
    val itemHeight = with(LocalDensity.current) { itemHeightPx.toDp() }
    // For example, a screen 800dp tall caps the list at 480dp.
    val maxHeight = (LocalConfiguration.current.screenHeightDp * 0.6).dp
    // Height grows with the measured item height, capped at 60% of the screen
    val componentHeight = (itemHeight + childrenMargin) * viewState.maxNumberOfContestantsPerTab + bottomMargin
    // For example, with rows 56dp tall, a 4dp child margin, a 16dp top spacing and at most 5
    // contestants per tab, the height is (56 + 4) * 5 + 16 = 316dp, unless the screen cap is
    // smaller; rows beyond the chosen height scroll.
    val scrollContainerModifier = Modifier
        .height(minOf(componentHeight, maxHeight))
        .verticalScroll(state = rememberScrollState())
    Column(scrollContainerModifier) {
            Spacer(modifier = Modifier.height(bottomMargin))
            // contestants needs an entry for every tab index, or this lookup fails; clicks on
            // suspended selections do nothing.
            viewState.contestants[contestantIndex].forEach { marketOption ->
                MarketSelectionComponent(
                    viewState = marketOption,
                    onSelectionClick = onPlayerOddsClick,
                    onSuspendedSelectionClick = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = childrenMargin)
                        .padding(horizontal = ExtendedSpacing.Small.dp)
                        .onSizeChanged { size ->
                            itemHeightPx = size.height
                        }
                )
            }
        }
}
