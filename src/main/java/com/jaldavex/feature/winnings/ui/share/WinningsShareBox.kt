/*
 * Fills the screen with the screen-background colour and paints the share image over it, scaled to
 * the full width and placed by getOverlayOffset. A column at the top stacks a transparent logo
 * header above a winnings progression bar. The caller's content is drawn last in the same Box, so
 * it lies above the header column and can use BoxScope to align itself anywhere on the screen.
 */
package com.jaldavex.feature.winnings.ui.share

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.jaldavex.compose.image.getOverlayOffset
import com.jaldavex.feature.winnings.ui.progressionbar.WinningsProgressionBar
import com.jaldavex.toolbar.LogoHeader
import com.jaldavex.toolbar.LogoHeaderViewState
import com.jaldavex.toolbar.ToolbarBackdrop
import resources.BackgroundDrawables
import theme.ExtendedSpacing
import theme.screenBackground

@Composable
fun WinningsShareBox(
    progressionBarStepCount: Int,
    progressionBarCurrentStep: Int,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colors.screenBackground)
            .paint(
                painterResource(id = BackgroundDrawables.shareBackground),
                alignment = getOverlayOffset(),
                contentScale = ContentScale.FillWidth,
            )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = ExtendedSpacing.Medium.value)
        ) {
            LogoHeader(
                viewState = LogoHeaderViewState(
                    backgroundType = ToolbarBackdrop.Transparent,
                ),
            )
            // The step count and current step are passed on as given; nothing here checks that the
            // current step lies within the count.
            WinningsProgressionBar(
                stepCount = progressionBarStepCount,
                currentStep = progressionBarCurrentStep,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(ExtendedSpacing.Small.value),
            )
        }
        // Being the Box's last child, this content is drawn on top of the header and the
        // progression bar.
        content()
    }
}
