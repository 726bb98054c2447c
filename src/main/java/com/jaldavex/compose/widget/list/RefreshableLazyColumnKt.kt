package com.jaldavex.compose.widget.list

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.R
import com.jaldavex.compose.conditional
import com.jaldavex.compose.extensions.addPaddings
import com.jaldavex.compose.extensions.withTestTag
import kotlinx.coroutines.launch
import theme.ExtendedSpacing

/**
 * Scrollable column that provides pull to refresh functionality and lazy loading.
 *
 * @param modifier The modifier to be applied to the layout.
 * @param scrollListeningConnection Optional nested scroll connection notified when the list goes back to top.
 * @param listState The lazy list state. If not provided, it will be automatically created and remembered.
 * @param contentPadding Padding of the content.
 * @param pullRefreshIndicatorPadding Padding of the pull refresh indicator.
 * @param isRefreshing If the content is currently refreshing.
 * @param backToTopItemOffset When the list have more items than this offset it display the back to top button.
 * @param onRefresh Callback invoked when a refresh is requested.
 * @param isBackToTopExtraPaddingVisible Adds a extra padding at the bottom of the [RefreshableLazyColumn] and moves the Back to Top button accordingly.
 * @param verticalArrangement The vertical arrangement of the column items.
 * @param canUserScroll If the list is scrollable.
 * @param onBackToTop Called when back to top button is clicked.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RefreshableLazyColumn(
    modifier: Modifier = Modifier,
    scrollListeningConnection: SnapScrollConnection? = null,
    listState: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pullRefreshIndicatorPadding: PaddingValues = PaddingValues(0.dp),
    isRefreshing: Boolean = false,
    backToTopItemOffset: Int = 5,
    onRefresh: () -> Unit = {},
    backToTopState: MutableState<Boolean> = remember { mutableStateOf(false) },
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    isBackToTopExtraPaddingVisible: Boolean = false,
    canUserScroll: Boolean = true,
    onBackToTop: () -> Unit = {},
    content: LazyListScope.() -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // The connection receives the same backToTopState that the button below reads.
    val backToTopScrollConnection = rememberBackToTopScrollConnection(backToTopItemOffset, listState, backToTopState)
    val bannerHeight = 64.dp
    val topSpacing = dimensionResource(id = R.dimen.full_screen_top_padding)
    // This is keyed on the flag, so it always yields bannerHeight (64dp) when the flag is true and
    // 0dp when it is false.
    val backToTopExtraPadding by remember(isBackToTopExtraPaddingVisible) {
        derivedStateOf { if (isBackToTopExtraPaddingVisible) bannerHeight else 0.dp }
    }
    // Animating the same amount lets the button slide rather than jump when the extra padding
    // toggles. The list's padding changes instantly.
    val backToTopTranslation by animateDpAsState(
        backToTopExtraPadding,
        label = "back to top button translation"
    )

    Box(
        modifier = modifier
    ) {
        val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh)

        // Bottom padding is the caller's bottom plus full_screen_top_padding plus
        // ExtendedSpacing.Small, plus 64dp while the extra padding is shown. For a caller bottom
        // of 0, that is topSpacing + Small, or topSpacing + Small + 64dp.
        val paddingWithBanner = contentPadding.addPaddings(
            PaddingValues(bottom = topSpacing + ExtendedSpacing.Small.dp + backToTopExtraPadding)
        )

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .nestedScroll(backToTopScrollConnection)
                .pullRefresh(pullRefreshState)
                .conditional(scrollListeningConnection != null) {
                    // The condition above checks scrollListeningConnection for null before this
                    // assertion.
                    nestedScroll(scrollListeningConnection!!)
                }
                .withTestTag("RefreshableLazyColumn"),
            state = listState,
            contentPadding = paddingWithBanner,
            verticalArrangement = verticalArrangement,
            userScrollEnabled = canUserScroll
        ) {
            content()
        }
        // Drawn after the list so it sits on top of the items.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier
                .padding(pullRefreshIndicatorPadding)
                .align(Alignment.TopCenter)
        )

        // Declared last in the Box, so it is drawn above the list and the indicator. Its bottom
        // offset is the animated extra padding plus ExtendedSpacing.Small.
        BackToTopButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = backToTopTranslation + ExtendedSpacing.Small.dp),
            visible = backToTopState.isBackToTopVisible(),
            onClick = {
                coroutineScope.launch {
                    // The steps run in this order: notify the caller, hide the button at once,
                    // then wait for the scroll animation to finish.
                    onBackToTop()
                    backToTopState.value = false
                    listState.animateScrollToItem(0)
                    // animateScrollToItem suspends until the list reaches item 0, so the snap
                    // listener hears Offset.Zero only after the scroll. If the coroutine is
                    // cancelled mid-scroll, this line is skipped.
                    scrollListeningConnection?.onSnap?.invoke(Offset.Zero)
                }
            }
        )
    }
}

/**
 * Scrollable column that provides pull to refresh functionality and lazy loading.
 *
 * @param items The items to display, each paired with its key.
 * @param modifier The modifier to be applied to the layout.
 * @param scrollListeningConnection Optional nested scroll connection notified when the list goes back to top.
 * @param listState The lazy list state. If not provided, it will be automatically created and remembered.
 * @param contentPadding Padding of the content.
 * @param pullRefreshIndicatorPadding Padding of the pull refresh indicator.
 * @param isRefreshing If the content is currently refreshing.
 * @param backToTopItemOffset When the list have more items than this offset it display the back to top button.
 * @param onRefresh Callback invoked when a refresh is requested.
 * @param isBackToTopExtraPaddingVisible Adds a extra padding at the bottom of the [RefreshableLazyColumn] and moves the Back to Top button accordingly.
 * @param verticalArrangement The vertical arrangement of the column items.
 * @param onBackToTopClicked Called when back to top button is clicked.
 * @param itemContent Composable that provide the content to display for an item of the list.
 */
@Composable
fun RefreshableLazyColumn(
    items: List<Pair<String, Any>>,
    modifier: Modifier = Modifier,
    scrollListeningConnection: SnapScrollConnection? = null,
    listState: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pullRefreshIndicatorPadding: PaddingValues = PaddingValues(0.dp),
    isRefreshing: Boolean = false,
    backToTopItemOffset: Int = 5,
    onRefresh: () -> Unit = {},
    backToTopState: MutableState<Boolean> = remember { mutableStateOf(false) },
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    isBackToTopExtraPaddingVisible: Boolean = false,
    onBackToTopClicked: () -> Unit = {},
    itemContent: @Composable LazyItemScope.(item: Any, position: Int) -> Unit
) {
    // This delegates to the general overload. canUserScroll keeps its default, so this list is
    // always user-scrollable.
    RefreshableLazyColumn(
        modifier = modifier,
        scrollListeningConnection = scrollListeningConnection,
        listState = listState,
        contentPadding = contentPadding,
        pullRefreshIndicatorPadding = pullRefreshIndicatorPadding,
        isRefreshing = isRefreshing,
        backToTopItemOffset = backToTopItemOffset,
        onRefresh = onRefresh,
        backToTopState = backToTopState,
        verticalArrangement = verticalArrangement,
        isBackToTopExtraPaddingVisible = isBackToTopExtraPaddingVisible,
        onBackToTop = onBackToTopClicked
    ) {
        // Each entry's String is its lazy key, so keys must be unique within items. Compose
        // rejects a duplicate key at runtime. position is the entry's index in items.
        itemsIndexed(
            items,
            key = { _, item -> item.first }
        ) { position, item ->
            itemContent(item.second, position)
        }
    }
}

/**
 * Reading value during composition makes the button recompose when the state changes.
 */
private fun MutableState<Boolean>.isBackToTopVisible() = this.value

/** Key of a list entry. */
val Pair<String, Any>.key: String get() = first

/** Item of a list entry. */
val Pair<String, Any>.item: Any get() = second
