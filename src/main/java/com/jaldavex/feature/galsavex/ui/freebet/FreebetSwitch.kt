/*
 * Shows a freebet toggle row that keeps no state of its own. The caller owns the switch state and
 * receives each checked change through the callback, so the toggle shows whatever state the caller
 * passes back in.
 */
package com.jaldavex.feature.galsavex.ui.freebet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import config.ResourceIds
import androidx.compose.ui.res.painterResource
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.switch_.Switch
import com.jaldavex.tactics.switch_.SwitchViewState
import theme.ExtendedSpacing
import theme.IconSize
import app.ui.colors.freebetLabel
import app.ui.colors.title16Semibold
import app.resources.ids.StringIds
import app.compose.text.stringResourceWithPreview

/**
 * Lays out the toggle, the freebet icon and the label from start to end, centred vertically; the
 * switch state and the change callback go to Switch unchanged.
 */
@Composable
fun FreebetSwitch(
    switchViewState: SwitchViewState,
    onSwitchChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the Row gets the caller's modifier and each child builds its own, so any outer padding
    // or size applies to the whole group.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // UI tests find the toggle by this tag; the icon and the label have no tag.
        Switch(
            viewState = switchViewState,
            modifier = Modifier.withTestTag("GalsaVexFooterFreebetToggle"),
            onCheckedChange = onSwitchChanged
        )

        // With a null contentDescription, accessibility services skip the icon and rely on the
        // label text. Padding comes before size, so the icon stays IconSize.Small and the gaps add
        // to its width.
        Image(
            painter = painterResource(ResourceIds.freebetIcon),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = ExtendedSpacing.Xsmall.dp,
                    end = ExtendedSpacing.Xxsmall.dp
                )
                .size(IconSize.Small.dp)
        )

        // Upper-casing runs after the lookup, so both the resource string and the preview text
        // show in capitals.
        Text(
            text = stringResourceWithPreview(id = StringIds.Freebets, preview = "Freebet").uppercase(),
            color = MaterialTheme.colors.freebetLabel(),
            style = title16Semibold()
        )
    }
}
