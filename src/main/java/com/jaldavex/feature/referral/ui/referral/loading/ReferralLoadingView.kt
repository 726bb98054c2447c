/*
 * Shows an indeterminate spinner, tinted with the theme's onPrimaryPrimary colour, in the centre
 * of a Box whose size and placement come entirely from the caller's modifier.
 */
package com.jaldavex.feature.referral.ui.referral.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import colors.onPrimaryPrimary

@Composable
fun ReferralLoadingView(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            color = MaterialTheme.colors.onPrimaryPrimary,
        )
    }
}
