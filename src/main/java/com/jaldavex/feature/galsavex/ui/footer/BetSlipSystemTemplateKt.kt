/*
 * Shows the selected system template as a tappable card with a chevron, and opens a dropdown of
 * every available template's translated label. Selection works by position: the dropdown reports
 * the clicked index, that index is looked up in availableSystemTemplates, and the template found
 * there goes to onValueChanged. The open flag lives only in this composable, so the caller hears
 * nothing until an item is picked.
 */
package com.jaldavex.feature.galsavex.ui.footer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.dropdown.Dropdown
import com.jaldavex.tactics.dropdown.DropdownType
import config.ResourceIds
import kotlinx.collections.immutable.toImmutableList
import theme.ExtendedSpacing
import theme.IconSize
import app.ui.colors.Typography
import theme.cardBackground
import theme.primaryText
import theme.secondaryIcon

@Composable
fun BetSlipSystemTemplateView(
    viewState: BetSlipFooterViewState,
    onValueChanged: (SystemTemplateState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts closed and is kept with remember. It survives recomposition but is lost once the
    // composable leaves the composition.
    val expanded = remember {
        mutableStateOf(false)
    }
    // itemList and the lookup in onItemClicked both come from availableSystemTemplates in the same
    // order. An index therefore points at the template whose label was clicked, as long as both
    // use the same view state.
    Dropdown(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        itemList = viewState.availableSystemTemplates.map { it.systemTranslation }
            .toImmutableList(),
        onItemClicked = {
            onValueChanged(viewState.availableSystemTemplates[it])
            expanded.value = false
        },
        modifier = modifier.withTestTag("GalsaVexFooterSystemTemplate"),
        version = DropdownType.ALT,
        focusable = false,
    ) {
        // Tapping anywhere on the rounded card opens the menu. Dismissing the menu or choosing an
        // item closes it again.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(ExtendedSpacing.Xsmall.dp))
                .background(MaterialTheme.colors.cardBackground)
                .clickable { expanded.value = true },
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(ExtendedSpacing.Small.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Falls back to an empty label when no current template is set. weight(1f) gives
                // the text the remaining width, so a long label ellipsizes before reaching the
                // chevron.
                Text(
                    text = viewState.currentSystemTemplate?.systemTranslation ?: "",
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colors.primaryText,
                    style = Typography.body14Medium(),
                    overflow = TextOverflow.Ellipsis,
                )
                Icon(
                    painter = painterResource(ResourceIds.ic_chevron_down),
                    contentDescription = null,
                    modifier = Modifier.size(IconSize.Medium.dp),
                    tint = MaterialTheme.colors.secondaryIcon,
                )
            }
        }
    }
}
