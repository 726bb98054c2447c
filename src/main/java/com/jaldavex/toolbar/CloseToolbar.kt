/*
 * Wraps the caller's modifier with full width and a height taken from ToolbarDimens, then aligns
 * one icon button inside that box. The click goes straight to the caller, with no handler in
 * between.
 */
package com.jaldavex.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButtonType
import config.ResourceIds
import theme.ExtendedSpacing

/**
 * A toolbar-high row holding only a close button at its start, drawn as LogoHeader draws its own.
 */
@Composable
fun CloseToolbar(
    onCloseClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so fillMaxWidth and the fixed toolbar height are applied
    // after whatever the caller adds.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(ToolbarDimens.toolbarHeight))
    ) {
        // A medium ghost-secondary icon button, centred vertically and inset from the start edge
        // by ExtendedSpacing.Small.
        Button(
            model = ButtonModel(ButtonConfig(ResourceIds.ic_close, IconButtonType.GHOST_SECONDARY, ButtonSize2.MEDIUM)),
            onClick = onCloseClicked,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = ExtendedSpacing.Small.dp)
        )
    }
}
