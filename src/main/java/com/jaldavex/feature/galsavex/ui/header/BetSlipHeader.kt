/*
 * Draws the bet slip header, which fades and shrinks as currentFraction grows. It has a close
 * button at the start, the logo or the balances in the middle, and an end button that is either a
 * share-and-delete menu or a plain delete button. One public entry point gets
 * BetSlipHeaderViewModel from the hosting activity and routes taps to it. The other takes a ready
 * view state and wires no callbacks. Both go through the fraction-driven private overload, which
 * computes alpha, height and top padding and then calls the layout overload that places the three
 * parts.
 */
package com.jaldavex.feature.galsavex.ui.header

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import theme.ExtendedSpacing
import colors.headerBackground
import com.jaldavex.architecture.extensions.MissingRequiredActivityViewModelException
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.galsavex.ui.BetSlipStrings
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.dropdown.Dropdown
import com.jaldavex.tactics.dropdown.DropdownDecoration
import com.jaldavex.tactics.dropdown.DropdownItem
import com.jaldavex.tactics.dropdown.DropdownType
import com.jaldavex.toolbar.BalanceType
import com.jaldavex.toolbar.FreebetBalance
import com.jaldavex.toolbar.darkThemeLocal
import com.jaldavex.toolbar.MoneyBalance
import config.ResourceIds
import kotlinx.collections.immutable.immutableListOf
import text.stringResourceWithPreview

/**
 * Maps the fraction to alpha, height and top padding, then draws the layout with the dark theme
 * turned off.
 */
@Composable
private fun BetSlipHeader(
    headerViewState: BetSlipHeaderViewState,
    currentFraction: Float,
    modifier: Modifier = Modifier,
    onCloseButtonClick: () -> Unit = {},
    onBalanceClick: (BalanceType) -> Unit = {},
    onAction: (SlipHeaderAction) -> Unit = {}
) {
    // Between 0.1 and 0.5 the header fades in and shrinks from 64dp to 56dp.
    val headerAlpha by remember(currentFraction) {
        derivedStateOf {
            when {
                // Below 0.1 the header is invisible at full height. From 0.5 upward, and for any
                // negative fraction, alpha is 1 and height is 56dp.
                currentFraction >= 0 && currentFraction < 0.1f -> 0f
                // The linear part meets both neighbouring branches, since 0.1 gives 0 and 0.5
                // gives 1. For example, 0.3 gives 0.5.
                currentFraction >= 0.1f && currentFraction < 0.5f -> currentFraction * 2.5f - 0.25f
                else -> 1f
            }
        }
    }

    val headerHeight by remember(currentFraction) {
        derivedStateOf {
            when {
                currentFraction >= 0 && currentFraction < 0.1f -> 64.dp
                // Uses the same range as alpha: 0.1 gives 64dp, 0.5 gives 56dp and 0.3 gives 60dp,
                // so the height never jumps at the boundaries.
                currentFraction >= 0.1f && currentFraction < 0.5f -> (-20 * currentFraction + 66).dp
                else -> 56.dp
            }
        }
    }

    // The status bar inset, converted from pixels to a dp value held as a Float.
    val statusBarPadding =
        with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp().value }

    // Past 0.1 the top padding grows towards the status bar height.
    val headerPaddingTop by remember(currentFraction, statusBarPadding) {
        derivedStateOf {
            if (currentFraction >= 0 && currentFraction < 0.1f) {
                0.dp
            } else {
                // Grows across 0.1 to 1.0 rather than 0.1 to 0.5, so it reaches the full inset
                // only at 1.0. With a 24dp inset, a fraction of 0.55 gives 12dp.
                val percentage = (currentFraction - 0.1f) / 0.9f * statusBarPadding
                percentage.dp
            }
        }
    }

    CompositionLocalProvider(darkThemeLocal provides false) {
        // Modifier order matters here. The background sits outside the padding and the alpha, so
        // it fills the top padding and stays opaque while only the content fades. The total height
        // is the top padding plus headerHeight.
        BetSlipHeader(
            headerViewState,
            onCloseButtonClick,
            onBalanceClick,
            onAction,
            modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.headerBackground)
                .padding(top = headerPaddingTop)
                .height(headerHeight)
                .alpha(headerAlpha)
        )
    }
}

/**
 * Needs LocalContext to be a ComponentActivity. The ViewModel comes from that activity's
 * ViewModelProvider, so it is the same instance that anything else in the activity gets for
 * BetSlipHeaderViewModel.
 */
@Composable
fun BetSlipHeaderComponent(
    currentFraction: Float,
    onCloseButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val activity = LocalContext.current as? ComponentActivity ?: throw NullPointerException(
        "LocalContext cannot be cast to an Activity. " + "Is your Composable embedded inside a Fragment?"
    )
    val viewModel = try {
        ViewModelProvider(activity)[BetSlipHeaderViewModel::class.java]
    } catch (e: Exception) {
        // Any failure while obtaining the ViewModel is rethrown with the ViewModel class, the
        // activity class and the original cause.
        throw MissingRequiredActivityViewModelException(
            BetSlipHeaderViewModel::class.java,
            activity.javaClass,
            e
        )
    }
    val viewState by viewModel.viewStatesAsState()
    // Balance taps go to mainHeaderViewModel and menu actions go to handleAction, while closing is
    // left to the caller.
    BetSlipHeader(
        viewState,
        currentFraction,
        modifier,
        onCloseButtonClick = onCloseButtonClick,
        onBalanceClick = viewModel.mainHeaderViewModel::onBalanceClick,
        onAction = viewModel::handleAction
    )
}

/**
 * Renders only from the given view state. The close, balance and action callbacks keep their empty
 * defaults, so taps have no effect.
 */
@Composable
fun BetSlipHeaderComponent(
    headerViewState: BetSlipHeaderViewState,
    currentFraction: Float,
    modifier: Modifier = Modifier
) {
    BetSlipHeader(
        headerViewState = headerViewState,
        currentFraction = currentFraction,
        modifier = modifier
    )
}

@Composable
private fun BetSlipHeader(
    viewState: BetSlipHeaderViewState,
    onCloseButtonClick: () -> Unit,
    onBalanceClick: (balanceType: BalanceType) -> Unit,
    onAction: (SlipHeaderAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The close button, the middle content and the end button are each aligned on their own inside
    // one Box, so the middle stays centred whatever widths the side buttons have.
    Box(modifier = modifier) {
        Button(
            model = ButtonModel(
                config = ButtonConfig(
                    icon = ResourceIds.ic_close,
                    type = IconButtonType.GHOST_PRIMARY_ALT,
                    size = ButtonSize2.MEDIUM
                )
            ),
            onClick = onCloseButtonClick,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = ExtendedSpacing.Medium.value)
                .withTestTag("GalsaVexHeaderClose")
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.value),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .align(Alignment.Center)
        ) {
            // When displayLogo is set, the logo replaces both balances. Otherwise each balance
            // appears only when its own visible flag is set, with freebet placed before money.
            if (viewState.displayLogo) {
                Image(
                    painter = painterResource(id = ResourceIds.ic_logo),
                    contentDescription = null
                )
            } else {
                if (viewState.freebetBalanceViewState.visible) {
                    FreebetBalance(
                        viewState = viewState.freebetBalanceViewState,
                        onClick = { onBalanceClick(BalanceType.FREEBET) },
                        onTargetPositioned = { }
                    )
                }
                if (viewState.moneyBalanceViewState.visible) {
                    MoneyBalance(
                        viewState = viewState.moneyBalanceViewState,
                        onClick = { onBalanceClick(BalanceType.MONEY) },
                        onTargetPositioned = { }
                    )
                }
            }
        }
        BetSlipHeaderEndButton(
            viewState = viewState,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = ExtendedSpacing.Medium.value),
            onAction = onAction,
        )
    }
}

/**
 * Chooses between a more-options menu and a single delete button based on isBrisaVanEnabled.
 */
@Composable
private fun BetSlipHeaderEndButton(
    viewState: BetSlipHeaderViewState,
    onAction: (SlipHeaderAction) -> Unit,
    modifier: Modifier = Modifier
) {
    if (viewState.isBrisaVanEnabled) {
        // The expanded state is reset whenever isBrisaVanEnabled turns false, since this block
        // then leaves the composition.
        var expanded: Boolean by remember { mutableStateOf(false) }
        val headerItems = immutableListOf(
            DropdownItem(
                text = stringResourceWithPreview(
                    BetSlipStrings.share_selections,
                    "Share these selections"
                ),
                decoration = DropdownDecoration.Icon(iconRes = ResourceIds.ic_share)
            ),
            DropdownItem(
                text = stringResourceWithPreview(BetSlipStrings.delete_all, "Delete all"),
                decoration = DropdownDecoration.Icon(iconRes = ResourceIds.ic_delete)
            ),
        )
        // Clicked positions follow the order of headerItems: 0 shares the selections, 1 deletes
        // all, and any other index only closes the menu. The menu is closed before the action is
        // sent.
        Dropdown(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            itemList = headerItems,
            onItemClicked = { index ->
                expanded = false
                when (index) {
                    0 -> onAction(SlipHeaderAction.ShareMySelections.INSTANCE)
                    1 -> onAction(SlipHeaderAction.DeleteAll.INSTANCE)
                }
            },
            modifier = modifier,
            version = DropdownType.DEF,
            focusable = true
        ) {
            // selected mirrors expanded, so the more button shows as selected while the menu is
            // open.
            Button(
                model = ButtonModel(
                    config = ButtonConfig(
                        icon = ResourceIds.ic_more,
                        type = IconButtonType.GHOST_PRIMARY_ALT,
                        size = ButtonSize2.MEDIUM
                    ),
                    selected = expanded
                ),
                onClick = { expanded = true },
                modifier = Modifier.withTestTag("GalsaVexHeaderMoreOptions")
            )
        }
    } else {
        // A tap sends DeleteAll straight away, and nothing in this composable asks for
        // confirmation.
        Button(
            model = ButtonModel(
                config = ButtonConfig(
                    icon = ResourceIds.ic_delete,
                    type = IconButtonType.GHOST_PRIMARY_ALT,
                    size = ButtonSize2.MEDIUM
                )
            ),
            onClick = { onAction(SlipHeaderAction.DeleteAll.INSTANCE) },
            modifier = modifier.withTestTag("GalsaVexHeaderDeleteAll")
        )
    }
}
