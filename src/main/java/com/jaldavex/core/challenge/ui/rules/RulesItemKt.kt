/*
 * Draws one rules row from a RulesItemViewState. A large tinted icon sits on the left, centred
 * vertically against a column that holds the title above the description. Small extended spacing
 * separates the icon from the text. The caller's modifier applies only to the outer row.
 */
package com.jaldavex.core.challenge.ui.rules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.compose.text.stringResource
import text.stringResourceWithPreview
import theme.ExtendedSpacing
import theme.IconSize
import app.ui.colors.Typography
import theme.descriptionColor
import theme.iconTint
import theme.titleColor

@Composable
internal fun RulesItem(viewState: RulesItemViewState, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.dp),
    ) {
        // Because contentDescription is null, accessibility services skip the icon, so the title
        // and description texts carry the meaning.
        Icon(
            modifier = Modifier.size(IconSize.Large.dp),
            painter = painterResource(viewState.icon),
            tint = MaterialTheme.colors.iconTint,
            contentDescription = null,
        )

        Column {
            // The title is an Android string id resolved through stringResourceWithPreview, which
            // also receives a fixed placeholder for previews.
            Text(
                text = stringResourceWithPreview(
                    id = viewState.title,
                    preview = "Rules item title",
                ),
                style = Typography.body14Regular(),
                color = MaterialTheme.colors.titleColor,
            )
            // The description is a StringResource rather than an id, so it may be raw text or a
            // formatted resource with arguments, as the rules converters build it.
            Text(
                text = stringResource(viewState = viewState.description),
                style = Typography.body14Medium(),
                color = MaterialTheme.colors.descriptionColor,
            )
        }
    }
}
