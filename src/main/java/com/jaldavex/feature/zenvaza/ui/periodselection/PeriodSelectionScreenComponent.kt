/*
 * Renders a screen for picking a period. The public entry composable collects the view model's
 * state, sends the back gesture and all user events to handleAction, and passes the state down.
 * The screen shows a confirmation, a spinner or the content, in that order of precedence. The
 * content stacks a title, a subtitle, a bordered name box and a snapping picker whose rows repeat
 * the periods list endlessly. The picker reports each period that reaches its first visible
 * position, the content keeps that period in local state, and the bottom button sends its id back
 * to the view model.
 */
package com.jaldavex.feature.zenvaza.ui.periodselection

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaldavex.compose.extensions.clickableWithoutIndication as clickableWithInteraction
import com.jaldavex.compose.extensions.dpToPx
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.AutoResizeText
import com.jaldavex.feature.zenvaza.ui.common.confirmation.Confirmation
import com.jaldavex.feature.zenvaza.ui.common.ZenvazaShapeHolder.shapeSmall as zenvazaShape
import com.jaldavex.feature.zenvaza.ui.common.sankabox.ZenvazaBox
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbar
import com.jaldavex.feature.zenvaza.ui.common.topcurvebutton.TopCurveButton
import kotlinx.coroutines.launch
import theme.zenvazaContent
import theme.zenvazaHighlight
import sankatheme.zenvazaText as zenvazaStyle
import theme.zenvazaTextStyle
import strings.stringResourceWithPreview as translatedString
import translationkey.TranslationKey
import kotlin.math.abs

/**
 * Draws a snapping list of periods that repeats endlessly over a fixed highlight bar. Row i shows
 * periods[i % size], so periods must be non-empty: its size is used as a divisor.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun PeriodSelectionPicker(
    viewState: PeriodSelectionViewState,
    onSelectedPeriod: (PeriodItem) -> Unit,
    onAction: (PeriodSelectionEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The start index is Int.MAX_VALUE / 2 rounded down to a multiple of the list size, plus the
    // default index, so that index % size equals the default. With 4 periods, 1073741823 % 4 = 3
    // gives 1073741820, and a default of 2 starts at 1073741822. Starting mid-range leaves room to
    // scroll both ways.
    Box(modifier = modifier) {
        // One row height sets each row's height, the highlight bar's top inset, the list's
        // vertical content padding and the snap offset. Sharing it keeps the snapped row aligned
        // with the bar.
        val itemHeight = 58.dp
        // Pixel form of the row height, used by the snap offset and by the fade and color math
        // below.
        val itemHeightPx = dpToPx(itemHeight)

        // Start near the middle of the virtually endless list, on the default period
        val listState = rememberLazyListState(
            initialFirstVisibleItemIndex =
            (Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2 % viewState.periods.size)) + viewState.defaultPeriodIndex,
        )

        // The snap target ignores all its arguments: every item's leading edge settles
        // itemHeightPx from the layout start. That is one row down, the slot the highlight bar
        // covers.
        val state = rememberSnapFlingBehavior(
            remember(listState) {
                SnapLayoutInfoProvider(
                    listState,
                    object : SnapPosition {
                        override fun position(
                            layoutSize: Int,
                            itemSize: Int,
                            beforeContentPadding: Int,
                            afterContentPadding: Int,
                            itemIndex: Int,
                            itemCount: Int,
                        ): Int = itemHeightPx.toInt()
                    },
                )
            }
        )
        // Lets row clicks launch scroll animations from outside composition.
        val scope = rememberCoroutineScope()

        // The +1 here is undone by the -1 in the effect below, so the reported period is
        // periods[firstVisibleItemIndex % size]. derivedStateOf notifies readers only when the
        // index changes, not on every scrolled pixel.
        val selectedItemIndex by remember {
            derivedStateOf { listState.firstVisibleItemIndex + 1 }
        }
        // Every row reads this to find its own offset, so rows restyle as the layout moves.
        val visibleItems by remember {
            derivedStateOf { listState.layoutInfo.visibleItemsInfo }
        }

        // Runs on first composition and again each time the index changes, including mid-fling as
        // rows pass. Each run first sends OnBackClick and then passes the period to the caller.
        // The index is never negative and is reduced modulo size, so getOrNull always finds a
        // period.
        LaunchedEffect(selectedItemIndex) {
            viewState.periods.getOrNull((selectedItemIndex - 1) % viewState.periods.size)?.apply {
                onAction(PeriodSelectionEvent.OnBackClick)
                onSelectedPeriod(this)
            }
        }

        // Highlight behind the selected row
        Box(
            modifier = Modifier
                .padding(top = itemHeight)
                .zenvazaStyle()
                .fillMaxWidth()
                .height(itemHeight)
                .clip(zenvazaShape)
                .background(MaterialTheme.colors.zenvazaContent),
        )

        // The content padding of one row above and below lets the first and last visible rows
        // reach the snap slot.
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(vertical = itemHeight),
            flingBehavior = state,
        ) {
            // Int.MAX_VALUE rows make the list effectively endless, and the index modulo size
            // picks each row's period.
            items(Int.MAX_VALUE) { index ->
                val item = viewState.periods[index % viewState.periods.size]
                // Offset of this row from the list's content start, just below the top padding,
                // which is the snap slot. A row not found among the visible items falls back to 0
                // and is drawn as if selected.
                val itemOffset = (visibleItems.firstOrNull { it.index == index }?.offset ?: 0)
                val isAbove = itemOffset < 0
                // Rows above fade out over 1.5 rows and rows below over 6. One row above has
                // offsetPercent 1 / 1.5 = 0.667 and alpha 0.333, two rows above clamp to alpha 0,
                // and one row below keeps alpha 1 - 1/6 = 0.833.
                val maximumOffset = (if (isAbove) 1.5f else 6f) * itemHeightPx
                val offsetPercent = abs(itemOffset).div(maximumOffset).coerceIn(0f, 1f)
                val itemOffsetPercent = 1f - offsetPercent
                // Above the slot the color blends in step with alpha, so one row up gets fraction
                // 0.333. Below it, only the last sixth of the range blends: a row half a row below
                // has itemOffsetPercent 0.917 and fraction (0.917 - 0.833) / 0.167 = 0.5.
                val colorThreshold = if (isAbove) 0f else 0.8333333f

                Box(
                    modifier = Modifier
                        .zenvazaStyle()
                        .fillMaxWidth()
                        .height(itemHeight)
                        .clickableWithInteraction(remember { MutableInteractionSource() }) {
                            // A tap animates the tapped row to the list's first item position. The
                            // resulting index change then triggers the effect above, just as a
                            // drag would.
                            scope.launch {
                                listState.animateScrollToItem(index)
                            }
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    // The label is uppercased and drawn on one line, with minFontSize 12sp and
                    // ellipsis overflow for long text.
                    AutoResizeText(
                        text = AnnotatedString(item.label.uppercase()),
                        modifier = Modifier
                            .graphicsLayer { alpha = itemOffsetPercent }
                            .padding(horizontal = 12.dp),
                        color = lerp(
                            MaterialTheme.colors.zenvazaContent,
                            MaterialTheme.colors.zenvazaHighlight,
                            if (itemOffsetPercent >= colorThreshold) {
                                (itemOffsetPercent - colorThreshold) / (1f - colorThreshold)
                            } else {
                                // A row exactly one row below has offsetPercent 0.8333, so its
                                // color fraction is 0 and it stays zenvazaContent. It only reaches
                                // full zenvazaHighlight at offset 0.
                                0f
                            },
                        ),
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = zenvazaTextStyle.copy(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            fontStyle = FontStyle.Italic,
                        ),
                        overflow = TextOverflow.Ellipsis,
                        minFontSize = 12.sp,
                    )
                }
            }
        }
    }
}

@Composable
private fun PeriodSelectionScreen(viewState: PeriodSelectionViewState, onAction: (PeriodSelectionEvent) -> Unit) {
    // Everything sits inside ZenvazaBox, which receives its own slice of the view state.
    ZenvazaBox(
        viewState = viewState.zenvazaBoxViewState,
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(
            modifier = Modifier.systemBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The left toolbar button sends OnCloseClick and the right one sends OnRetryClick.
            ZenvazaToolbar(
                viewState = viewState.toolbarViewState,
                onLeftButtonClick = { onAction(PeriodSelectionEvent.OnCloseClick) },
                onRightButtonClick = { onAction(PeriodSelectionEvent.OnRetryClick) },
            )
            // A confirmation wins over loading, and loading wins over the content, so the picker
            // is composed only when neither is set.
            if (viewState.confirmationViewState != null) {
                Box(Modifier.fillMaxSize()) {
                    Confirmation(
                        viewState = viewState.confirmationViewState,
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            } else if (viewState.isLoadingVisible) {
                CircularProgressIndicator(color = MaterialTheme.colors.zenvazaContent)
            } else {
                PeriodSelectionScreenContent(viewState, onAction)
            }
        }
    }
}

/**
 * Entry composable: collects the view model's states and routes every event into handleAction.
 */
@Composable
fun PeriodSelectionScreenComponent(viewModel: PeriodSelectionViewModel) {
    val viewState by viewModel.viewStatesAsState()
    // Intercepts the system back press and reports it as OnDismissed rather than leaving it to
    // default back handling.
    BackHandler {
        viewModel.handleAction(PeriodSelectionEvent.OnDismissed)
    }
    PeriodSelectionScreen(viewState, viewModel::handleAction)
}

@Composable
private fun PeriodSelectionScreenContent(viewState: PeriodSelectionViewState, onAction: (PeriodSelectionEvent) -> Unit) {
    // Starts at the first period, not the default index. Because remember has no key, the value
    // survives recompositions even if the periods list changes. The picker's effect overwrites it
    // as soon as it first runs. first() throws on an empty list.
    var selectedItem by remember { mutableStateOf(viewState.periods.first()) }

    Box {
        Column {
            Text(
                text = translatedString(viewState.title, "Find the period of the goal").uppercase(),
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .padding(top = 16.dp)
                    .zenvazaStyle(),
                color = MaterialTheme.colors.zenvazaContent,
                textAlign = TextAlign.Center,
                style = zenvazaTextStyle.copy(
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Italic,
                ),
            )
            Text(
                text = translatedString(TranslationKey.EDITABLE_UNTIL_MATCH_START, "Editable until the start of the match"),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .zenvazaStyle(),
                color = MaterialTheme.colors.zenvazaContent,
                textAlign = TextAlign.Center,
                style = zenvazaTextStyle.copy(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                    fontStyle = FontStyle.Italic,
                ),
            )
            // The outer 12dp inset matches the other blocks, the border follows the shared shape,
            // and the inner 28dp padding keeps the name clear of the border.
            Box(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth()
                    .height(62.dp)
                    .padding(horizontal = 12.dp)
                    .zenvazaStyle()
                    .border(2.dp, MaterialTheme.colors.zenvazaContent, zenvazaShape)
                    .padding(horizontal = 28.dp),
            ) {
                Text(
                    text = viewState.scorerName.uppercase(),
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.colors.zenvazaContent,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = zenvazaTextStyle.copy(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Italic,
                    ),
                )
            }

            // weight(1f) gives the picker the Column's remaining height. The lambda stores each
            // reported period for the bottom button.
            PeriodSelectionPicker(
                viewState,
                { selectedItem = it },
                onAction,
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 12.dp, vertical = 28.dp),
            )
        }

        // The button overlays the column at the bottom center and reads selectedItem only when
        // clicked, so it sends the latest reported period's id.
        viewState.bottomCtaViewState.let { buttonState ->
            TopCurveButton(
                onClick = { onAction(PeriodSelectionEvent.OnBottomButtonClick(selectedItem.periodId)) },
                modifier = Modifier.align(Alignment.BottomCenter),
                viewState = buttonState,
            )
        }
    }
}
