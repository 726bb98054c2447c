/*
 * Renders the body of the leaderboard reward bottom sheet as a centered column. It shows an image
 * loaded from a URL, a fixed title, the reward description and a fixed note about receiving a
 * mail. All variable content comes from `LeaderboardGiftBottomSheetViewState`. The composable has
 * no callbacks, so it only displays data.
 */
package com.jaldavex.feature.leaderboard.ui.giftbottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.debug.debugImagePlaceholder
import app.compose.text.stringResourceWithPreview
import theme.ExtendedSpacing
import app.ui.colors.Typography
import app.ui.colors.textPrimary
import app.ui.colors.textSecondary
import coil.compose.AsyncImage
import com.jaldavex.feature.leaderboard.ui.R
import config.ResourceIds

@Composable
public fun LeaderboardGiftBottomSheetContent(
    viewState: LeaderboardGiftBottomSheetViewState,
    modifier: Modifier = Modifier,
) {
    // Only the caller's modifier is used, with no width or padding added, so the sheet container
    // decides the size and the margins.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Coil loads `imageUrl` asynchronously and draws the placeholder resource until the load
        // finishes. Crop scaling fills the 80dp square even when the image's aspect ratio differs.
        AsyncImage(
            model = viewState.imageUrl,
            contentDescription = null,
            modifier = Modifier.size(80.dp),
            placeholder = debugImagePlaceholder(ResourceIds.imgGiftPlaceholder),
            contentScale = ContentScale.Crop,
        )
        Text(
            text = stringResourceWithPreview(R.string.leaderboard_gift_title, "Reward"),
            modifier = Modifier.padding(top = ExtendedSpacing.Small.dp),
            color = MaterialTheme.colors.textPrimary,
            style = Typography.title22Default(),
        )
        // The description comes from the view state as it is, centered, with large spacing above
        // it.
        Text(
            text = viewState.description,
            modifier = Modifier.padding(top = ExtendedSpacing.Large.dp),
            color = MaterialTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = Typography.body16Medium(),
        )
        // A fixed resource string, the same for every reward.
        Text(
            text = stringResourceWithPreview(R.string.leaderboard_gift_description, "You will receive a mail from Example Sports"),
            modifier = Modifier.padding(top = ExtendedSpacing.Large.dp),
            color = MaterialTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = Typography.body16Medium(),
        )
    }
}
