/*
 * Shows a small busy indicator: a 20 dp circular progress spinner tinted with the theme's
 * surfaceAccent colour, inside a Row that centres it vertically and takes the caller's modifier.
 */
package com.jaldavex.core.challenge.ui.loader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.Spacing
import designsystem.surfaceAccent

@Composable
fun ChallengeLoader(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value),
    ) {
        // The spinner starts from a fresh Modifier with vertical Small padding, so the caller's
        // modifier sizes and places only the surrounding Row.
        CircularProgressIndicator(
            modifier = Modifier
                .padding(vertical = Spacing.Small.value)
                .size(20.dp),
            color = MaterialTheme.colors.surfaceAccent,
        )
    }
}
