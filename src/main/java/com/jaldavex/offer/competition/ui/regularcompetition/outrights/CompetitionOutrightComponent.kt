/*
 * Renders a competition's outright markets as a pull-to-refresh lazy list of cards, each showing a
 * market banner, its selection rows and an optional separator. The public composable gets an
 * activity-scoped view model, collects the screen view state and that view model's hideBannerFlow,
 * and forwards scroll requests from its own view model to the list state. Every tap, refresh and
 * toggle becomes a CompetitionOutrightAction passed to viewModel.handleAction, so the private
 * composables below hold no state of their own.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.outrights

import androidx.activity.ComponentActivity
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.extensions.MissingRequiredActivityViewModelException
import com.jaldavex.compose.disposableUiEffects
import com.jaldavex.compose.extensions.ifVisible
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.list.RefreshableLazyColumn
import com.jaldavex.core.offer.ui.markets.banner.MarketBannerComponent
import com.jaldavex.core.offer.ui.markets.separator.MarketSeparator
import com.jaldavex.core.offer.ui.markets.separator.ScrollRequest
import com.jaldavex.core.offer.ui.markets.single.MarketSelectionRowComponent
import com.jaldavex.core.offer.ui.markets.single.MarketSelectionRowViewState
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import designsystem.Radius
import theme.Spacing
import designsystem.cardBackground
import kotlinx.coroutines.launch

@Composable
fun CompetitionOutrightComponent(
    viewModel: CompetitionOutrightFragmentViewModel
) {
    // The activity is needed as the owner for ViewModelProvider below, so any host that is not a
    // ComponentActivity fails right away.
    val context = LocalContext.current.let { it as? ComponentActivity }
        ?: throw NullPointerException("LocalContext cannot be cast to an Activity. Is your Composable embedded inside a Fragment?")
    // The bet banner view model is shared with the hosting activity
    val alriTorViewModel = try {
        // With the activity as owner, the provider returns the instance already stored for this
        // activity, or creates one.
        ViewModelProvider(context)[AlriTorViewModel::class.java]
    } catch (e: Exception) {
        // Any lookup failure is rethrown with the view model class and the activity class
        // attached, keeping the original exception as the cause.
        throw MissingRequiredActivityViewModelException(AlriTorViewModel::class.java, context.javaClass, e)
    }

    val viewState by viewModel.viewStatesAsState()
    // This value is used only to add extra padding to the list's back-to-top control.
    val isAlriTorVisible by alriTorViewModel.hideBannerFlow.collectAsState()

    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // The stream is cast to Any before subscription, and the type check below picks out
    // ScrollToPosition; every other effect is ignored.
    viewModel.scrollRequests.cast(Any::class.java).disposableUiEffects { effect ->
        if (effect is ScrollRequest.ScrollToPosition) {
            // animateScrollToItem suspends, so it runs in the composition-bound scope, which is
            // cancelled when this composable leaves composition.
            coroutineScope.launch {
                listState.animateScrollToItem(effect.index)
            }
        }
    }

    CompetitionOutrightContent(
        viewState = viewState,
        listState = listState,
        isAlriTorVisible = isAlriTorVisible,
        onAction = viewModel::handleAction
    )
}

@Composable
private fun CompetitionOutrightContent(
    viewState: CompetitionOutrightViewState,
    listState: LazyListState,
    isAlriTorVisible: Boolean,
    onAction: (CompetitionOutrightAction) -> Unit
) {
    val modifier = Modifier.fillMaxSize()
    RefreshableLazyColumn(
        modifier = modifier,
        listState = listState,
        contentPadding = PaddingValues(vertical = Spacing.Small.asDp),
        isRefreshing = viewState.isRefreshing,
        onRefresh = { onAction(CompetitionOutrightAction.Refresh) },
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.asDp),
        isBackToTopExtraPaddingVisible = isAlriTorVisible
    ) {
        // Items are keyed by marketId, so per-card state such as the animated size stays with its
        // market when the list changes; the keys must be unique within the list. In the modifier
        // chain, the first padding insets the card background from the screen edges, and the
        // second pads the content inside the background.
        items(
            items = viewState.itemViewStates,
            key = { it.marketId }
        ) { item ->
            OutrightCard(
                viewState = item,
                onAction = onAction,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.Small.asDp)
                    .background(
                        MaterialTheme.colors.cardBackground,
                        RoundedCornerShape(Radius.Large.dp)
                    )
                    .padding(Spacing.Small.asDp)
                    .animateContentSize()
            )
        }
    }
}

@Composable
private fun OutrightCard(
    viewState: CompetitionOutrightItemViewState,
    onAction: (CompetitionOutrightAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MarketBannerComponent(
            viewState = viewState.bannerViewState,
            onTooltipClick = { onAction(CompetitionOutrightAction.ClickOnTooltip(it)) },
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(Spacing.Small.asDp))
        // Each row is cast to MarketSelectionRowViewState, so a row of any other type throws. The
        // click passes the card's marketId, the row's marketId and the x and y of the third
        // callback argument as floats; selectionIndex is not used.
        viewState.rowViewStates.forEach { rowViewState ->
            MarketSelectionRowComponent(
                viewState = rowViewState as MarketSelectionRowViewState,
                modifier = Modifier.fillMaxWidth(),
                onSelectionClick = { marketId, selectionIndex, odds ->
                    onAction(
                        CompetitionOutrightAction.ClickOnOdds(
                            viewState.marketId,
                            marketId,
                            android.util.Pair(odds.x.toFloat(), odds.y.toFloat())
                        )
                    )
                },
                onSuspendedSelectionClick = {
                    onAction(CompetitionOutrightAction.ClickOnSuspendedOdds)
                }
            )
            // This gap follows every row, including the last one.
            Spacer(modifier = Modifier.height(Spacing.Xsmall.asDp))
        }
        // Together with the last row's gap, this sets the space before the separator.
        Spacer(modifier = Modifier.height(Spacing.Xxsmall.asDp))

        // The separator is composed only when its view state is visible, and a tap sends
        // ToggleExpand with that view state.
        viewState.separatorViewState.ifVisible {
            MarketSeparator(
                viewState = it,
                modifier = Modifier.fillMaxWidth(),
                onClick = { onAction(CompetitionOutrightAction.ToggleExpand(it)) }
            )
        }
    }
}
