package com.jaldavex.offer.banner.ui.notaxbanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButtonType
import icons.ResourceIds
import app.compose.text.stringResourceStateWithPreview
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import theme.bannerBackground
import theme.bannerText
import theme.caption12Regular
import theme.title22Medium

@Composable
fun NoTaxBannerComposable(
    state: NoTaxBannerViewState,
    onTooltipClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Box lets the tooltip button sit over the top-end corner of the text column. Clip comes
    // before background so the fill follows the rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(Spacing.Large.size))
            .background(MaterialTheme.colors.bannerBackground)
            .withTestTag("NoTaxBanner"),
    ) {
        // fillMaxWidth makes CenterHorizontally centre the texts across the whole banner, not just
        // within their own width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(ExtendedSpacing.Small.size),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResourceStateWithPreview(state.title),
                style = title22Medium(),
                color = MaterialTheme.colors.bannerText,
            )
            // TextAlign.Center centres each wrapped line; horizontalAlignment only positions the
            // Text box itself.
            Text(
                text = stringResourceStateWithPreview(state.description),
                style = caption12Regular(),
                color = MaterialTheme.colors.bannerText,
                textAlign = TextAlign.Center,
            )
        }
        // Declared after the Column, so it is drawn on top of it.
        Button(
            model = ButtonModel(
                config = ButtonConfig(
                    icon = ResourceIds.tooltipIcon,
                    type = IconButtonType.GHOST_PRIMARY_ALT,
                    size = ButtonSize2.XSMALL,
                ),
            ),
            onClick = onTooltipClick,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(ExtendedSpacing.Xsmall.size)
                .withTestTag("NoTaxBannerTooltip"),
        )
    }
}
