/*
 * Renders the all-bets screen. The public composable gets the header and banner view models from
 * the hosting activity, collects the screen state and wires scroll and one-off events, then hands
 * plain values to a stateless layout. That layout puts a filter bar with adjustable transparency
 * over a refreshable list. The list shows six shimmer placeholders while loading and one event
 * card per item otherwise. Every user interaction becomes an AllBetsAction sent through
 * viewModel.onAction, and header scroll offsets go to both the header view model and this screen's
 * view model.
 */
package com.jaldavex.offer.allbets.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.zIndex
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.extensions.MissingRequiredActivityViewModelException
import com.jaldavex.galsavex.extensions.toPair
import com.jaldavex.compose.disposableUiEffects
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.scroll.PagingEffect
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.list.RefreshableLazyColumn
import com.jaldavex.compose.widget.list.SnapScrollConnection
import com.jaldavex.core.event.ui.EventCardComponent
import com.jaldavex.core.event.ui.SmallHeight as EventCardHeight
import com.jaldavex.core.event.ui.EventCardShimmer
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarDimens
import com.jaldavex.toolbar.headerOffset
import com.jaldavex.toolbar.rememberHeaderScrollListeningConnection
import designsystem.Radius
import theme.BaseSpacing as Spacing
import designsystem.headerBackground
import config.ResourceIds
import kotlinx.coroutines.launch

@Composable
fun AllBetsComponent(viewModel: AllBetsViewModel) {

    // Captured once here so the scroll callback below can convert pixels without reading the
    // composition local again.
    val context = LocalContext.current

    // Both view models are scoped to the hosting activity
    val mainHeaderActivity = LocalContext.current as? ComponentActivity ?: throw NullPointerException(
        "LocalContext cannot be cast to an Activity. Is your Composable embedded inside a Fragment?"
    )
    // ViewModelProvider on the activity returns the instance the activity already holds. Any
    // failure is rethrown as MissingRequiredActivityViewModelException, carrying the requested
    // class, the activity class and the cause.
    val mainHeaderViewModel: MainHeaderViewModel = try {
        ViewModelProvider(mainHeaderActivity).get(MainHeaderViewModel::class.java)
    } catch (e: Exception) {
        throw MissingRequiredActivityViewModelException(
            MainHeaderViewModel::class.java,
            mainHeaderActivity.javaClass,
            e
        )
    }

    // This repeats the cast above on the same context, so both view models come from the same
    // activity. A context that is not a ComponentActivity throws before anything is drawn.
    val alriTorActivity = LocalContext.current as? ComponentActivity ?: throw NullPointerException(
        "LocalContext cannot be cast to an Activity. Is your Composable embedded inside a Fragment?"
    )
    val alriTorViewModel: AlriTorViewModel = try {
        ViewModelProvider(alriTorActivity).get(AlriTorViewModel::class.java)
    } catch (e: Exception) {
        throw MissingRequiredActivityViewModelException(
            AlriTorViewModel::class.java,
            alriTorActivity.javaClass,
            e
        )
    }

    val viewState by viewModel.viewStatesAsState()
    // The collected Boolean is passed down only as the flag for extra back-to-top padding in the
    // list.
    val isAlriTorVisible by alriTorViewModel.hideBannerFlow.collectAsState()

    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Each header scroll converts the pixel offset to a height with headerOffset. That height goes
    // to the header view model and also to this screen as UpdateFilterOpacity. The filter bar
    // reads its alpha from filtersViewStates.backgroundOpacity.
    val scrollConnection = rememberHeaderScrollListeningConnection { pixels ->
        val heightDp = headerOffset(context, pixels)
        mainHeaderViewModel.setHeaderOffset(heightDp)
        viewModel.onAction(AllBetsAction.UpdateFilterOpacity(heightDp))
    }

    // Actions are cast to Any before observing. Only ScrollToTop is handled, and every other
    // effect is ignored here.
    viewModel.actions.cast(Any::class.java).disposableUiEffects { effect ->
        if (effect == AllBetsUiEvent.ScrollToTop.instance) {
            // scrollToItem is a suspend call, so it runs in the scope remembered for this
            // composition.
            coroutineScope.launch {
                // Scroll on top
                listState.scrollToItem(0)
                // The snap runs only after the jump to item 0 has finished, because both calls are
                // sequential in one coroutine.
                scrollConnection.onSnap(Offset.Zero)
            }
        }
    }

    // The overload below receives only state, the list and scroll objects, and a single action
    // callback.
    AllBetsComponent(
        viewState,
        listState,
        isAlriTorVisible,
        scrollConnection,
        viewModel::onAction
    )
}

@Composable
private fun AllBetsComponent(
    viewState: AllBetsViewState,
    listState: LazyListState,
    isAlriTorVisible: Boolean,
    scrollConnection: SnapScrollConnection,
    onAction: (action: AllBetsAction) -> Unit
) {
    // The Box starts below the toolbar height. The filter bar's zIndex of 1 keeps it drawn above
    // the list, which fills the same Box.
    Box(
        Modifier
            .fillMaxSize()
            .padding(top = dimensionResource(ToolbarDimens.toolbarHeight)),
    ) {

        // A live chip click sends ResetAndReload, and a sport chip click sends FilterSport with
        // that chip.
        AllBetsFilters(
            viewState = viewState.filtersViewStates,
            onLiveFilterClicked = { onAction(ResetAndReload) },
            onSportFilterClicked = { chip -> onAction(FilterSport(chip)) },
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(ResourceIds.filtersSize))
                .zIndex(1f)
                .background(
                    MaterialTheme.colors.headerBackground.copy(
                        alpha = viewState.filtersViewStates.backgroundOpacity
                    )
                )
        )

        AllBetsList(
            viewState, listState, isAlriTorVisible, scrollConnection, onAction,
            Modifier.fillMaxSize()
        )
    }
}

@Composable
private fun AllBetsList(
    viewState: AllBetsViewState,
    listState: LazyListState,
    isAlriTorVisible: Boolean,
    scrollConnection: SnapScrollConnection,
    onAction: (action: AllBetsAction) -> Unit,
    modifier: Modifier = Modifier
) {

    // The list adds this height again on top of the Box padding. For example, with a 56dp toolbar
    // and 8dp small spacing, the first item sits 64dp below the Box top. The refresh indicator
    // sits 56dp below it.
    val toolbarHeight = dimensionResource(ToolbarDimens.toolbarHeight)

    // PagingEffect reports the list position as Scroll actions. Whether more data loads depends on
    // how onAction handles them.
    PagingEffect(listState) { onAction(AllBetsAction.Scroll(it)) }

    RefreshableLazyColumn(
        modifier.withTestTag("AllBetsList"),
        scrollConnection,
        listState = listState,
        contentPadding = PaddingValues(
            top = Spacing.Small.size + toolbarHeight,
            bottom = Spacing.Small.size
        ),
        pullRefreshIndicatorPadding = PaddingValues(top = toolbarHeight),
        isRefreshing = viewState.refreshLoadingVisible,
        onRefresh = { onAction(AllBetsAction.Refresh) },
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.size),
        isBackToTopExtraPaddingVisible = isAlriTorVisible,
        onBackToTop = { onAction(AllBetsAction.BackToTop) },
    ) {
        val itemModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.Small.size)

        with(viewState) {

            // While shimmerLoadingVisible is true, exactly six placeholders at the small
            // event-card height are shown and no real cards are composed.
            if (shimmerLoadingVisible) {
                items(6) {
                    EventCardShimmer(
                        false,
                        itemModifier
                            .height(EventCardHeight)
                            .clip(RoundedCornerShape(Radius.Large.size))
                    )
                }
            } else {
                // Each view state gets one card. An odds click pairs the card's own eventId with
                // the selection id and the position converted by toPair. Suspended odds send
                // ShowLoading, and stream binding does nothing.
                items(
                    items = eventCardViewStates,
                ) { matchViewState ->
                    EventCardComponent(
                        modifier = itemModifier,
                        viewState = matchViewState,
                        onClick = { onAction(OpenEvent(eventId = it)) },
                        onOddsClick = { selectionId, position ->
                            onAction(
                                ClickOnOdds(
                                    matchViewState.eventId,
                                    selectionId,
                                    position.toPair()
                                )
                            )
                        },
                        onEmptyMarketClick = { onAction(OpenEventFromCard(eventId = it)) },
                        onSuspendedOddsClick = { onAction(ShowLoading) },
                        onBindStream = { _, _ -> }
                    )
                }
            }
        }
    }
}
