/*
 * Draws a bottom tab bar from a view model's state and reports tab clicks and finished tab
 * animations back to it. BottomTabBarComponent reads the current state and hands it to
 * BottomTabBar. BottomTabBar lays the tabs out in a row of equal widths and slides the whole row
 * vertically, using an animated offset computed from the row's own measured height. Each BottomTab
 * stacks an icon area above a one-line title. The icon area shows a selection animation, a
 * notification animation or a static icon, with either an extra animation or a badge in its
 * top-end corner. BottomTabLottie plays a composition and invokes its callback once progress
 * reaches the end.
 */
package reg.jaldavex.sport.features.bottombar

import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.badges.Badge
import com.jaldavex.tactics.badges.BadgeSize
import theme.ExtendedSpacing
import theme.IconSize
import theme.label10Regular
import theme.tabBarBackgroundColor
import theme.tabSelectedColor
import theme.tabUnselectedColor
import kotlin.math.roundToInt

/**
 * Size in dp shared by the static icon and the selection and notification animations, so switching
 * between them does not change the tab's size.
 */
private const val ITEM_ICON_HEIGHT = 32

@Composable
private fun BottomTabBar(
    viewState: BottomBarViewState,
    modifier: Modifier = Modifier,
    onTabClick: (BottomBarTab) -> Unit,
    onAnimationComplete: (BottomBarTab) -> Unit,
) {
    // Starts at 0, so before the first measurement the offset is 0 whatever the fraction is. For
    // example, a measured height of 168 px with fraction 0.5 gives y = 84, which moves the bar 84
    // px down.
    var rowHeightPx by remember { mutableStateOf(0F) }
    // Slides the bar vertically by a fraction of its measured height.
    val offset by animateIntOffsetAsState(
        targetValue = IntOffset(x = 0, y = (rowHeightPx * viewState.fractionTranslationY).roundToInt()),
        label = "offset",
    )
    // When hidden, the Row is not composed at all, so no slide is seen. rowHeightPx keeps its last
    // measured value for the next time the bar is shown.
    if (viewState.isDisplayed) {
        // The offset comes before the background in the modifier chain, so the background moves
        // with the tabs. The offset also does not change the size that onSizeChanged reports.
        Row(
            modifier =
                modifier
                    .fillMaxWidth()
                    .withTestTag("BottomBarContainer")
                    .offset { offset }
                    .onSizeChanged {
                        rowHeightPx = it.height.toFloat()
                    }
                    .background(color = MaterialTheme.colors.tabBarBackgroundColor),
            verticalAlignment = Alignment.Top,
        ) {
            // Each tab's callbacks capture its own tab.tab, so the view model learns which tab was
            // clicked or finished animating.
            viewState.tabs.forEach { tab ->
                BottomTab(
                    viewState = tab,
                    onClick = { onTabClick(tab.tab) },
                    modifier = Modifier.weight(1f),
                    onAnimationComplete = { onAnimationComplete(tab.tab) },
                )
            }
        }
    }
}

@Composable
fun BottomTabBarComponent(
    viewModel: BottomBarViewModel,
    modifier: Modifier = Modifier,
) {
    // Reading .value here makes the bar recompose whenever the view model emits a new state. A
    // finished animation on any tab calls clearTabIndicators with that tab.
    BottomTabBar(
        viewState = viewModel.viewStatesAsState().value,
        modifier = modifier,
        onTabClick = { viewModel.onTabClicked(it) },
        onAnimationComplete = viewModel::clearTabIndicators,
    )
}

@Composable
private fun BottomTab(
    viewState: BottomTabViewState,
    onClick: () -> Unit,
    onAnimationComplete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Because clickable comes before padding, the padded area is part of the touch target. The
    // selected semantics expose the selection state to accessibility services.
    val tabModifier =
        modifier
            .withTestTag(viewState.specs.tag)
            .clickable(onClick = onClick)
            .padding(vertical = ExtendedSpacing.Xxsmall.value)
            .semantics { selected = viewState.isSelected }

    Column(
        modifier = tabModifier,
    ) {
        Box(
            modifier = Modifier.align(Alignment.CenterHorizontally),
        ) {
            // The composition loads asynchronously and .value is null until it is ready. While it
            // is null, the check below falls through to the next option, so a loading selection
            // animation shows the notification animation or the static icon instead.
            val selectionAnimationComposition: LottieComposition? =
                if (viewState.displaySelectionAnimation) {
                    rememberLottieComposition(LottieCompositionSpec.RawRes(viewState.specs.selectionAnimationRes)).value
                } else {
                    null
                }
            // The notification and additional resources may be null, so both the display flag and
            // a non-null resource are needed before anything is loaded.
            val notificationAnimationComposition: LottieComposition? =
                if (viewState.displayNotificationAnimation && viewState.specs.notificationAnimationRes != null) {
                    rememberLottieComposition(
                        LottieCompositionSpec.RawRes(viewState.specs.notificationAnimationRes),
                    ).value
                } else {
                    null
                }

            val additionalAnimationComposition: LottieComposition? =
                if (viewState.displayAdditionalAnimation && viewState.specs.additionalAnimationRes != null) {
                    rememberLottieComposition(
                        LottieCompositionSpec.RawRes(viewState.specs.additionalAnimationRes),
                    ).value
                } else {
                    null
                }
            // Priority order is selection animation, then notification animation, then static
            // icon. Only one of them occupies the centre of the box.
            if (viewState.displaySelectionAnimation && selectionAnimationComposition != null) {
                BottomTabLottie(
                    composition = selectionAnimationComposition,
                    modifier =
                        Modifier
                            .padding(top = ExtendedSpacing.Xxsmall.value)
                            .size(ITEM_ICON_HEIGHT.dp)
                            .align(Alignment.Center),
                    onAnimationComplete = onAnimationComplete,
                )
            } else if (viewState.displayNotificationAnimation && notificationAnimationComposition != null) {
                BottomTabLottie(
                    composition = notificationAnimationComposition,
                    modifier =
                        Modifier
                            .padding(top = ExtendedSpacing.Xxsmall.value)
                            .size(ITEM_ICON_HEIGHT.dp)
                            .align(Alignment.Center),
                    onAnimationComplete = onAnimationComplete,
                )
            } else {
                // The on and off resources and the tint both follow isSelected. The content
                // description is null, so the title below is the visible label.
                Icon(
                    painter = painterResource(
                        if (viewState.isSelected) {
                            viewState.specs.iconOnRes
                        } else {
                            viewState.specs.iconOffRes
                        },
                    ),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .padding(top = ExtendedSpacing.Xxsmall.value)
                            .size(ITEM_ICON_HEIGHT.dp)
                            .align(Alignment.Center),
                    tint =
                        if (viewState.isSelected) {
                            MaterialTheme.colors.tabSelectedColor
                        } else {
                            MaterialTheme.colors.tabUnselectedColor
                        },
                )
            }
            // While the extra animation is playing, it takes the corner in place of the badge.
            // Once its flag is cleared, the badge can show again.
            if (viewState.displayAdditionalAnimation && additionalAnimationComposition != null) {
                // All three animations in a tab share the same onAnimationComplete, so any of them
                // finishing triggers the same clearTabIndicators call for this tab.
                BottomTabLottie(
                    composition = additionalAnimationComposition,
                    modifier =
                        Modifier
                            .align(Alignment.TopEnd)
                            .size(IconSize.Medium.size),
                    onAnimationComplete = onAnimationComplete,
                )
            } else {
                // Only NotificationViewState.Badge draws anything here. Every other notification
                // state leaves the corner empty.
                when (val notificationViewState = viewState.notificationViewState) {
                    is NotificationViewState.Badge -> {
                        Badge(
                            text = notificationViewState.text,
                            type = BadgeSize.SMALL,
                            modifier =
                                Modifier
                                    .align(Alignment.TopEnd)
                                    .withTestTag("TabBadge"),
                        )
                    }
                    else -> {}
                }
            }
        }
        // The title colour follows the same isSelected rule as the icon tint, so the icon and its
        // label always match.
        Text(
            text = stringResource(viewState.specs.titleRes),
            modifier =
                Modifier
                    .padding(bottom = ExtendedSpacing.Xxsmall.value)
                    .padding(horizontal = ExtendedSpacing.Xxsmall.value)
                    .align(Alignment.CenterHorizontally),
            color =
                if (viewState.isSelected) {
                    MaterialTheme.colors.tabSelectedColor
                } else {
                    MaterialTheme.colors.tabUnselectedColor
                },
            style = label10Regular(),
            // One line, so the bar keeps the height the slip's peek leaves it (BOTTOM_BAR_HEIGHT).
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
private fun BottomTabLottie(
    composition: LottieComposition?,
    onAnimationComplete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // With the library's default of a single iteration, progress runs from 0 to 1 once. While the
    // composition is null, progress stays at 0.
    val progress by animateLottieCompositionAsState(
        composition = composition,
    )
    // Holds the latest callback, so the effect below never calls a stale lambda from an earlier
    // composition.
    val onAnimationCompleteUpdatedState by rememberUpdatedState(onAnimationComplete)
    // SideEffect runs after every successful recomposition. Progress is read during composition,
    // so the effect is re-checked as the animation advances, and the callback fires in each
    // recomposition where progress is at or past 1f.
    SideEffect {
        if (progress >= 1f) {
            onAnimationCompleteUpdatedState()
        }
    }
    LottieAnimation(
        composition = composition,
        progress = progress,
        modifier = modifier,
    )
}
