/*
 * Draws a fixed row of five star icons across the full width, centred, with extra-small spacing
 * between them and every star tinted in the filled rating colour, so it never reflects an actual
 * rating value.
 */
package com.jaldavex.rating

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import icons.ResourceIds
import theme.ExtendedSpacing
import theme.ratingStarFilled

/**
 * Body of the store rating modal: five filled stars, centred, as drawn by the no-store modal.
 */
@Composable
internal fun StoreRatingContent(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.dp, Alignment.CenterHorizontally),
    ) {
        // The count is fixed at five, and no star is drawn empty.
        repeat(5) {
            // A null content description keeps accessibility services from announcing each star.
            Icon(painterResource(ResourceIds.star), null, Modifier.size(32.dp), tint = MaterialTheme.colors.ratingStarFilled)
        }
    }
}
