/*
 * Draws exclusion options as a rounded card of tappable rows, each showing its text and a trailing
 * arrow. ExclusionItemsView walks the view states in order and draws one ExclusionItemView per
 * entry, with a separator between neighbours. A tap reports the entry's position and its optional
 * exclusion reason back to the caller.
 */
package com.jaldavex.account.features.exclusion.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.jaldavex.account.features.exclusion.domain.model.ExclusionReason
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.separators.Separator

import resources.R
import theme.IconSize
import theme.Radius
import theme.BaseSpacing as Spacing
import theme.cardBackground
import theme.iconPrimary
import theme.listItemTextStyle
import theme.textPrimary

/**
 * One row of fixed height. The whole row is the tap target, not just the text, and accessibility
 * services announce it as a button.
 */
@Composable
private fun ExclusionItemView(text: String, automationTagSuffix: String, onClick: () -> Unit) {
    // Remembered so the same source survives recomposition. It goes with indication = null below,
    // so no press ripple is drawn.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable(
                indication = null,
                interactionSource = interactionSource,
                role = Role.Button,
                onClick = onClick,
            ).withTestTag("ExclusionItem_$automationTagSuffix"),
    ) {
        // The weight with fill = false gives the text at most the width left beside the icon. Long
        // labels wrap instead of pushing the arrow off the row, and short labels keep their own
        // width.
        Text(
            text = text,
            color = MaterialTheme.colors.textPrimary,
            textAlign = TextAlign.Start,
            style = listItemTextStyle,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false),
        )

        // The arrow is decorative. With a null content description, screen readers skip it and the
        // row's text stays its only label.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(IconSize.Medium.value),
            tint = MaterialTheme.colors.iconPrimary,
        )
    }
}

/**
 * The callback gets the tapped entry's index in items and its reason, which may be null.
 */
@Composable
fun ExclusionItemsView(
    items: List<ExclusionItemViewState>,
    onItemClicked: (index: Int, reason: ExclusionReason?) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.cardBackground, RoundedCornerShape(Radius.Large.value))
            .padding(horizontal = Spacing.Small.value),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A separator goes only before entries after the first, so three entries give two
        // separators. An empty list draws an empty card. For example, an entry at index 2 with a
        // null reason gets the tag ExclusionItem_2.
        items.forEachIndexed { index, item ->
            if (index > 0) {
                Separator()
            }
            ExclusionItemView(
                text = item.text,
                // Falls back to the index when the reason has no code
                automationTagSuffix = item.exclusionReason?.code ?: index.toString(),
            ) { onItemClicked(index, item.exclusionReason) }
        }
    }
}
