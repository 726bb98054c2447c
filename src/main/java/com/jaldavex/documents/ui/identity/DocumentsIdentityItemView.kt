/*
 * Draws one tappable row for an identity document option, with a leading icon and the upload
 * type's name on the left and an optional tag and a trailing arrow on the right. The caller passes
 * in a DocumentsIdentityOptionsViewState and a click callback. The whole row is a single click
 * target with a ripple and a button role. The sealed DocumentsIdentityTag value decides whether
 * the tag slot is filled.
 */
package com.jaldavex.documents.ui.identity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.jaldavex.sdk.extension.ensureNotNull
import com.jaldavex.tactics.tags.Tag
import resources.R
import theme.Radius
import theme.BaseSpacing as Spacing
import theme.backgroundColor
import theme.body16Medium
import theme.iconTint
import theme.primaryTextColor

@Composable
internal fun DocumentsIdentityItemView(
    viewState: DocumentsIdentityOptionsViewState,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here. The top padding comes before the clip, so the gap stays outside
    // the rounded background. The clickable comes after the clip, so the ripple stays inside the
    // rounded corners. The caller's modifier is chained last, so it cannot undo the full width or
    // the spacing.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.Medium.value)
            .clip(shape = RoundedCornerShape(Radius.Medium.value))
            .background(MaterialTheme.colors.backgroundColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                role = Role.Button,
                onClick = onItemClick
            )
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight of 1f gives this group all leftover width, so the tag and arrow group keeps
        // its natural size and sits at the end.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative, so it has no content description. Its drawable comes from
            // viewState.icon and it uses a fixed gray tint rather than a theme color.
            Icon(
                painter = painterResource(id = viewState.icon),
                contentDescription = null,
                tint = Color.Gray,
                modifier = Modifier
                    .padding(
                        horizontal = Spacing.Small.value,
                        vertical = Spacing.Medium.value
                    )
                    .size(24.dp)
            )
            // The label is the upload type's name, styled with the theme's primary text color.
            Text(
                text = viewState.type.name,
                color = MaterialTheme.colors.primaryTextColor,
                style = body16Medium(),
            )

        }
        Row {
            // Both sealed cases are handled. Only WithTag emits a Tag composable, which is placed
            // before the arrow.
            when (viewState.tag) {
                DocumentsIdentityTag.None -> ensureNotNull()
                is DocumentsIdentityTag.WithTag -> {
                    Tag(
                        viewState = viewState.tag.tagViewState,
                    )
                }
            }
            // The trailing arrow takes its tint from the theme and has horizontal padding only.
            Icon(
                painter = painterResource(id = R.drawable.ic_next),
                contentDescription = null,
                tint = MaterialTheme.colors.iconTint,
                modifier = Modifier
                    .padding(
                        horizontal = Spacing.Small.value
                    )
            )
        }
    }
}
