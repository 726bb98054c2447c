/*
 * Draws the QR card: it measures the screen width, renders state.qrCodeUrl into a square bitmap
 * sized from that width, and shows a spinner until the bitmap is ready, with the hint and reward
 * text below. Layout sets side, side gates the render effect, and the effect fills qrCode, which
 * replaces the spinner with the image.
 */
package com.jaldavex.feature.referral.ui.referralqrcode

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.widget.RichText
import designsystem.Radius
import theme.Spacing
import designsystem.bodyDefault
import designsystem.cardBackground
import designsystem.hintTextColor
import designsystem.loaderColor
import designsystem.rewardTextColor
import designsystem.screenBackground
import designsystem.title22Default
import app.qrcode.QrCodeRenderer

@Composable
fun ReferralQrCodeDisplayView(
    state: ReferralQrCodeViewState
) {
    val localDensity = LocalDensity.current
    // Last rendered bitmap, kept across recompositions; null means nothing is rendered yet, and
    // nothing here resets it, so a new URL keeps the old image on screen until its own bitmap
    // arrives.
    var qrCode by remember { mutableStateOf<ImageBitmap?>(null) }
    // Bitmap edge in pixels; it stays 0 until the first layout pass, so the render effect never
    // starts with a zero size.
    var side by remember { mutableIntStateOf(0) }
    // The toDp().toPx() round trip gives back the same pixel width, so a box 1080 px wide yields
    // side = (1080 * 0.6).toInt() = 648; it measures this outer Box, before the card padding.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.screenBackground)
            .onGloballyPositioned {
                // The QR code is rendered at 60% of the available width
                side = (with(localDensity) { it.size.width.toDp().toPx() } * 0.6f).toInt()
            }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.Small.value, vertical = Spacing.Medium.value)
                .background(MaterialTheme.colors.cardBackground, RoundedCornerShape(Radius.Large.value))
                .padding(vertical = Spacing.Xxxlarge.value),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Square slot at 60% of the card width whose size does not depend on the bitmap, so
            // the spinner and the image share one area.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .aspectRatio(1f)
            ) {
                if (side > 0) {
                    if (qrCode == null) {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                            color = MaterialTheme.colors.loaderColor
                        )
                    }
                    // Keyed only on the URL, so a new URL restarts the render but a change of side
                    // does not.
                    LaunchedEffect(state.qrCodeUrl) {
                        // A null result leaves qrCode unchanged, so a first failed render leaves
                        // the spinner showing.
                        QrCodeRenderer.encodeQrBitmap(state.qrCodeUrl, side, side)?.asImageBitmap()?.let {
                            qrCode = it
                        }
                    }
                }

                // Drawn after the spinner in the same Box, so it would cover it; the spinner is
                // gone once qrCode is set.
                qrCode?.let {
                    Image(
                        bitmap = it,
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = Spacing.Medium.value)
                    )
                }
            }
            Text(
                text = state.qrHint,
                modifier = Modifier.padding(top = Spacing.Small.value),
                color = MaterialTheme.colors.hintTextColor,
                textAlign = TextAlign.Left,
                style = title22Default()
            )
            RichText(
                text = state.rewardText,
                modifier = Modifier.padding(top = Spacing.Small.value),
                color = MaterialTheme.colors.rewardTextColor,
                textAlign = TextAlign.Center,
                style = bodyDefault
            )
        }
    }
}
