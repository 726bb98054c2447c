/*
 * Draws one onboarding step as a centered column: a full-width, centered headline about challenge
 * goals and conditions, followed by the shared onboarding image shown upright. The padding is
 * appended after the caller's modifier, so any size the caller sets includes it.
 */
package com.jaldavex.mission.ui.onboarding.step

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.text.stringResourceWithPreview
import theme.ExtendedSpacing
import app.ui.colors.Typography
import app.ui.colors.primaryTextColor
import com.jaldavex.mission.MissionDrawableRes
import com.jaldavex.mission.MissionStrings

@Composable
fun ConditionsStep(modifier: Modifier = Modifier) {
    // Bottom padding here mirrors the top padding in CardStep, because this step puts its image
    // below the text instead of above it.
    Column(
        verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .padding(horizontal = ExtendedSpacing.Small.dp)
            .padding(bottom = ExtendedSpacing.Small.dp)
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResourceWithPreview(
                MissionStrings.onboardingConditionsStep,
                "Each challenge has its own goal and specific conditions"
            ),
            color = MaterialTheme.colors.primaryTextColor,
            style = Typography.title22Default(),
            textAlign = TextAlign.Center
        )
        // A null contentDescription makes accessibility services skip the image, so the headline
        // is the only content they read.
        Image(
            painter = painterResource(MissionDrawableRes.onboardingStepImage),
            contentDescription = null
        )
    }
}
