/*
 * Draws one onboarding step as a centered column: a decorative image turned upside down, then a
 * full-width, centered headline about challenge cards. The padding is appended after the caller's
 * modifier, so any size the caller sets includes it. Unlike the other steps here, the image sits
 * above the text, and the padding is on the top rather than the bottom.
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
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.text.stringResourceWithPreview
import theme.ExtendedSpacing
import app.ui.colors.Typography
import app.ui.colors.primaryTextColor
import com.jaldavex.mission.MissionDrawableRes
import com.jaldavex.mission.MissionStrings

@Composable
fun CardStep(modifier: Modifier = Modifier) {
    // Small spacing goes only between the two children, and with top padding but no bottom padding
    // the column's content reaches its lower edge.
    Column(
        verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .padding(horizontal = ExtendedSpacing.Small.dp)
            .padding(top = ExtendedSpacing.Small.dp)
    ) {
        Image(
            painter = painterResource(MissionDrawableRes.onboardingStepImage),
            contentDescription = null,
            modifier = Modifier.rotate(180f)
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResourceWithPreview(
                MissionStrings.onboardingCardStep,
                "Click on a challenge card and go directly to all the eligible games"
            ),
            color = MaterialTheme.colors.primaryTextColor,
            style = Typography.title22Default(),
            textAlign = TextAlign.Center
        )
    }
}
