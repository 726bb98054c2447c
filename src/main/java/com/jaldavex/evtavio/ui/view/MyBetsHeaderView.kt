/*
 * Builds the header of a bet card. A tappable left column holds the header text and the status
 * icons of the bet's selections. The right side shows either the share or more-options actions or
 * a result tag. Tapping the left column calls onExpandClick, and the arrow after the first icon
 * row follows state.isExpanded, so the caller must flip that flag and recompose for the arrow to
 * turn. MyBetsHeaderActionView chooses between a single share button and a dropdown holding share
 * and "place again", depending on copyBetVisible.
 */
package com.jaldavex.evtavio.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.live.LiveIcon
import com.jaldavex.evtavio.R
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.dropdown.Dropdown
import com.jaldavex.tactics.dropdown.DropdownDecoration
import com.jaldavex.tactics.dropdown.DropdownItem
import com.jaldavex.tactics.dropdown.DropdownType
import com.jaldavex.tactics.tags.Tag
import config.ResourceIds
import io.BetHeaderViewState
import io.MyBetsHeaderItem
import kotlinx.collections.immutable.persistentListOf
import resources.stringResourceWithPreview
import theme.CornerRadius
import theme.ExtendedSpacing
import theme.IconSize
import app.ui.colors.Typography
import theme.contentColor

/**
 * onExpandClick and onCopyBetClick default to no-ops, so a caller that omits them gets a header
 * whose tap and copy item do nothing.
 */
@Composable
fun MyBetsHeaderView(
    state: BetHeaderViewState,
    onShareClick: () -> Unit,
    onExpandClick: () -> Unit = {},
    onCopyBetClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .background(
                state.backgroundColor,
                RoundedCornerShape(topStart = CornerRadius.Large.value, topEnd = CornerRadius.Large.value)
            )
            .padding(ExtendedSpacing.Small.value),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this column all the width the trailing button or tag leaves free.
        // Passing indication = null makes taps show no ripple, and the interaction source is
        // remembered so it survives recomposition.
        Column(
            modifier = Modifier
                .weight(1f)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onExpandClick
                )
        ) {
            Text(
                text = state.headerText,
                color = state.headerTextColor,
                style = Typography.body14Medium(),
            )
            // With no status selections, neither icon row nor the expand arrow is drawn, so the
            // header is text only and the arrow is not visible.
            if (state.statusSelections.isNotEmpty()) {
                Row(
                    modifier = Modifier.padding(top = ExtendedSpacing.Xxxsmall.value),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The arrow is placed after this loop, so it always ends the first row. With
                    // 20 selections, items 0 to 14 come here, then the arrow, and items 15 to 19
                    // follow below.
                    state.statusSelections.take(15).forEach { statusItem ->
                        when (statusItem) {
                            is MyBetsHeaderItem.IconItem -> Image(
                                painter = painterResource(id = statusItem.resourceId),
                                contentDescription = null,
                                modifier = Modifier.size(IconSize.Small.value)
                            )
                            MyBetsHeaderItem.LiveItem -> LiveIcon(
                                modifier = Modifier.size(IconSize.Small.value)
                            )
                        }
                    }
                    Icon(
                        painter = painterResource(if (state.isExpanded) ResourceIds.arrowUpCircle else ResourceIds.arrowDownCircle),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = ExtendedSpacing.Xxsmall.value)
                            .size(IconSize.Small.value),
                        tint = MaterialTheme.colors.contentColor()
                    )
                }
                // Items beyond the first 15 go on a second row
                if (state.statusSelections.size > 15) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This second row has no top padding and no arrow, and it starts right
                        // under the first row's icons.
                        state.statusSelections.drop(15).forEach { statusItem ->
                            when (statusItem) {
                                is MyBetsHeaderItem.IconItem -> Image(
                                    painter = painterResource(id = statusItem.resourceId),
                                    contentDescription = null,
                                    modifier = Modifier.size(IconSize.Small.value)
                                )
                                MyBetsHeaderItem.LiveItem -> LiveIcon(
                                    modifier = Modifier.size(
                                        IconSize.Small.value
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // Actions take precedence over the result tag. When shareButtonVisible is true the tag is
        // never shown, even if it is visible too. When both are false, nothing is drawn on the
        // right.
        if (state.shareButtonVisible) {
            MyBetsHeaderActionView(
                state,
                onShareClick,
                onCopyBetClick
            )
        } else if (state.betResultTagViewState.visible) {
            Tag(
                modifier = Modifier.withTestTag("EvtaVioHeaderTagResult"),
                viewState = state.betResultTagViewState.tagViewState
            )
        }
    }
}

/**
 * With copyBetVisible, the trailing control is an overflow button that opens a two-item menu.
 * Otherwise it is a plain share icon button that calls onShareClick directly, with no menu state.
 */
@Composable
private fun MyBetsHeaderActionView(
    state: BetHeaderViewState,
    onShareClick: () -> Unit,
    onCopyBetClick: () -> Unit,
) {
    if (state.copyBetVisible) {
        // This state lives only inside this branch. If isCopyBetVisible() turns false it is
        // dropped, and the menu starts closed when the branch returns.
        var expanded by remember { mutableStateOf(false) }

        Dropdown(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            itemList = persistentListOf(
                DropdownItem(
                    text = stringResourceWithPreview(id = R.string.share, "Partager"),
                    decoration = DropdownDecoration.Icon(ResourceIds.shareAndroid)
                ),
                DropdownItem(
                    text = stringResourceWithPreview(id = R.string.place_again, "Placer à nouveau"),
                    decoration = DropdownDecoration.Icon(ResourceIds.hftCopyBet)
                ),
            ),
            onItemClicked = {
                expanded = false
                when (it) {
                    // The clicked index is the item's position in itemList, so 0 is share and 1 is
                    // place again. Reordering or adding items must be mirrored here, and other
                    // indices are ignored. expanded is cleared first, so the menu closes before
                    // either callback runs.
                    0 -> onShareClick.invoke()
                    1 -> onCopyBetClick.invoke()
                }
            },
            version = DropdownType.DEF,
            focusable = true
        ) {
            // This button is the menu's anchor. It only opens the menu, while closing happens
            // through dismissal or an item click. selected = expanded shows it as selected while
            // the menu is open.
            Button(
                model = ButtonModel(
                    config = ButtonConfig(
                        icon = ResourceIds.moreVertical,
                        type = IconButtonType.GHOST_PRIMARY,
                        size = ButtonSize2.SMALL
                    ),
                    selected = expanded
                ),
                onClick = { expanded = true },
                modifier = Modifier.padding(
                    start = ExtendedSpacing.Small.value
                ).withTestTag("EvtaVioHeaderMoreOptionsButton")
            )
        }
    } else {
        // There is no menu or remembered state on this path, and no test tag, unlike the overflow
        // button.
        Button(
            model = ButtonModel(
                config = ButtonConfig(
                    icon = ResourceIds.shareAndroid,
                    type = IconButtonType.GHOST_PRIMARY,
                    size = ButtonSize2.SMALL
                )
            ),
            onClick = onShareClick,
            modifier = Modifier.padding(
                start = ExtendedSpacing.Small.value
            )
        )
    }
}
