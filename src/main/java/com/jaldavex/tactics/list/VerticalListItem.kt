/*
 * Draws one list row. VerticalListItem first checks that the state and the action fit together,
 * then builds optional start and end slot lambdas from them. InternalVerticalListItem places those
 * slots in a Row on either side of the Content text column. The check has to run before the slot
 * builders, because the end block for an Action state casts the action to ButtonAction.
 */
package com.jaldavex.tactics.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.ExtendedSpacing
import app.ui.colors.Typography
import app.ui.colors.subtitleColor
import app.ui.colors.titleColor

@Composable
private fun Content(
    state: VerticalListItemState,
    modifier: Modifier = Modifier,
) {
    // The subtitle is nullable, so a row may show the title alone; each of these `when` blocks has
    // a branch for WithSubtitleState only.
    val subtitle =
        when (state) {
            is VerticalListItemState.WithSubtitleState -> state.subtitle
        }
    val titleTextColor =
        when (state) {
            is VerticalListItemState.WithSubtitleState -> MaterialTheme.colors.titleColor
        }
    val titleTextStyle =
        when (state) {
            is VerticalListItemState.WithSubtitleState -> Typography.body16Regular()
        }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = state.title,
            color = titleTextColor,
            style = titleTextStyle,
        )
        // Only a null subtitle is skipped; an empty string still adds a second Text line.
        if (subtitle != null) {
            Text(
                text = subtitle,
                color = MaterialTheme.colors.subtitleColor,
                style = Typography.body14Medium(),
            )
        }
    }
}

@Composable
private fun InternalVerticalListItem(
    state: VerticalListItemState,
    startBlock: (@Composable BoxScope.() -> Unit)?,
    endBlock: (@Composable BoxScope.() -> Unit)?,
    modifier: Modifier,
) {
    // spacedBy puts the Xxsmall gap only between the children that are actually emitted, so a
    // missing start or end block leaves no extra space.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(vertical = ExtendedSpacing.Medium.dp),
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxsmall.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (startBlock != null) {
            Box {
                startBlock()
            }
        }
        // With weight(1f), the text column takes whatever width is left after the start and end
        // boxes have measured at their own size.
        Content(
            state = state,
            modifier = Modifier.weight(1f),
        )
        if (endBlock != null) {
            Box {
                endBlock()
            }
        }
    }
}

@Composable
fun VerticalListItem(
    state: VerticalListItemState,
    action: VerticalListItemAction,
    modifier: Modifier = Modifier,
) {
    // If the action does not match the state, this throws
    // VerticalListItemViewStateIncompatibleWithAction and names both classes. Without it, the
    // mismatch would surface later as a ClassCastException inside the end block.
    validateState(state, action)
    InternalVerticalListItem(
        state = state,
        startBlock = verticalListItemStartBlockContent(state, action),
        endBlock = verticalListItemEndBlockContent(state, action),
        modifier = modifier.defaultMinSize(minHeight = state.height.dp),
    )
}

@Suppress("ThrowsCount")
private fun validateState(
    state: VerticalListItemState,
    action: VerticalListItemAction,
) {
    when (state) {
        is VerticalListItemState.WithSubtitleState.Action -> {
            if (action !is VerticalListItemAction.ButtonAction) {
                throw VerticalListItemViewStateIncompatibleWithAction(
                    state = state,
                    action = action,
                )
            }
        }
    }
}
