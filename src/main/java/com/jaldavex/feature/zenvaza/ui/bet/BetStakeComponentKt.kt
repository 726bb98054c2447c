/*
 * Renders a stake chooser: a horizontally snapping row of large amounts, with a row of quick-pick
 * buttons below it. BetStakeComponent creates one LazyListState and shares it, so the picker
 * scrolls by drag and the quick buttons scroll it by code. The picker works out the selected index
 * from the scroll position and reports every change through onValueSelected. Highlighting uses the
 * caller's selectedIndex instead, so it updates only after the caller passes the reported index
 * back. isEnabled blocks user drags and makes every tap do nothing.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaldavex.compose.extensions.clickableWithoutIndication
import com.jaldavex.compose.extensions.toPx
import com.jaldavex.feature.zenvaza.ui.common.ZenvazaShapeHolder.shapeSmall as zenvazaShape
import com.jaldavex.feature.sankacommon.ui.amount.ZenvazaChallengeAmount
import com.jaldavex.feature.sankacommon.ui.amount.ZenvazaChallengeAmountViewState
import kotlin.math.min
import kotlinx.coroutines.launch
import theme.defaultTextStyle
import theme.onWhite
import theme.white
import app.ui.theme.withTopShift

@Composable
fun BetStakeComponent(
    values: List<BetStakeState>,
    preselectedValues: List<BetStakePreselectedValueState>,
    selectedIndex: Int,
    isEnabled: Boolean,
    onValueSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The initial index is used only when the state is first created, so later changes to
    // selectedIndex do not move the list on their own.
    val pickerListState = rememberLazyListState(initialFirstVisibleItemIndex = selectedIndex)
    val coroutineScope = rememberCoroutineScope()
    Column(modifier = modifier.fillMaxWidth()) {
        BetStakePicker(
            listState = pickerListState,
            values = values,
            selectedIndex = selectedIndex,
            isEnabled = isEnabled,
            onValueSelected = onValueSelected
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
                .withTopShift(),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top
        ) {
            preselectedValues.forEach { value ->
                QuickValueComponent(
                    content = value.content,
                    isSelected = value.isSelected,
                    onClick = {
                        if (isEnabled) {
                            // The index is reported at once. While the animated scroll runs, the
                            // picker's derived index can also report each item it passes through
                            // the same callback.
                            onValueSelected(value.correspondingIndex)
                            coroutineScope.launch {
                                pickerListState.animateScrollToItem(value.correspondingIndex)
                            }
                        }
                    }
                )
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun BetStakePicker(
    listState: LazyListState,
    values: List<BetStakeState>,
    selectedIndex: Int,
    isEnabled: Boolean,
    onValueSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // This threshold is in pixels, while itemWidth and the padding stay in dp. With a 400dp
    // screen, itemWidth is 200dp, the side padding is (400 - 200) / 2 = 100dp, and the threshold
    // is the pixel value of 100dp. The selection therefore switches once half of the first visible
    // item has scrolled out.
    val offsetForSelectedElement = screenWidth.toPx() / 4
    val itemWidth = LocalConfiguration.current.screenWidthDp.dp / 2
    // Centers the first and last items on screen
    val horizontalPadding = (screenWidth - itemWidth) / 2
    Box(modifier = modifier) {
        val pickerHeight = 144.dp
        val scope = rememberCoroutineScope()
        // The next item counts as selected once the first one is scrolled past a quarter of the screen
        val selectedItemIndex by remember(values) {
            derivedStateOf {
                if (listState.firstVisibleItemScrollOffset < offsetForSelectedElement) {
                    listState.firstVisibleItemIndex
                } else {
                    // The clamp stops the last item from pointing past the end of the list when it
                    // is scrolled beyond the threshold.
                    min(listState.firstVisibleItemIndex + 1, values.size - 1)
                }
            }
        }
        // The effect also runs on first composition, so the starting index is reported once. After
        // that it reports each change of the derived index.
        LaunchedEffect(selectedItemIndex) {
            onValueSelected(selectedItemIndex)
        }
        LazyRow(
            modifier = Modifier
                .height(pickerHeight)
                .fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(horizontal = horizontalPadding),
            reverseLayout = false,
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically,
            flingBehavior = rememberSnapFlingBehavior(listState),
            userScrollEnabled = isEnabled
        ) {
            items(values.size) { index ->
                val interactionSource = remember { MutableInteractionSource() }
                ZenvazaChallengeAmount(
                    viewState = values[index].content,
                    modifier = Modifier
                        .width(itemWidth)
                        .alpha(if (selectedIndex == index) 1.0f else 0.2f)
                        .clickableWithoutIndication(interactionSource) {
                            if (isEnabled) {
                                scope.launch {
                                    // Scrolling an item to the first visible position leaves a
                                    // zero offset, which the derived state maps back to exactly
                                    // this index.
                                    listState.animateScrollToItem(index)
                                }
                            }
                        },
                    style = defaultTextStyle.copy(
                        fontSize = 120.sp,
                        fontWeight = FontWeight.Black,
                        fontStyle = FontStyle.Normal,
                        textAlign = TextAlign.Center
                    ),
                    color = MaterialTheme.colors.white
                )
            }
        }
    }
}

@Composable
private fun QuickValueComponent(
    content: ZenvazaChallengeAmountViewState,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Each button has a fixed width of 80dp, and the parent row centers the buttons with 4dp gaps.
    Column(modifier = modifier.width(80.dp)) {
        val borderedModifier = Modifier
            .border(2.dp, MaterialTheme.colors.white, zenvazaShape)
            .background(if (isSelected) MaterialTheme.colors.white else Color.Transparent, zenvazaShape)
        val textColor = if (isSelected) MaterialTheme.colors.onWhite else MaterialTheme.colors.white
        ZenvazaChallengeAmount(
            viewState = content,
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth()
                .clickable { onClick() }
                .then(borderedModifier),
            style = defaultTextStyle.copy(
                fontSize = 20.sp,
                fontWeight = FontWeight.ExtraBold,
                fontStyle = FontStyle.Normal
            ),
            textAlign = TextAlign.Center,
            color = textColor
        )
    }
}
