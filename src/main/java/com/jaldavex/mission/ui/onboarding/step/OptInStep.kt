/*
 * Draws the opt-in onboarding step as a centered column: a styled headline, a smaller secondary
 * description and the shared onboarding image. The headline goes through RichText instead of Text
 * because its string carries markup such as <b>, which AnnotatedStringState receives together with
 * defaultHtmlTextStyles. Both texts fill the width, so TextAlign.Center centers them across the
 * column rather than within their own measured width.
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
import app.ui.colors.secondaryTextColor
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.defaultHtmlTextStyles
import com.jaldavex.compose.widget.RichText
import com.jaldavex.mission.MissionDrawableRes
import com.jaldavex.mission.MissionStrings

@Composable
fun OptInStep(modifier: Modifier = Modifier) {
    // Small gaps separate all three children, and padding is applied only to the sides and the
    // bottom.
    Column(
        verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .padding(horizontal = ExtendedSpacing.Small.dp)
            .padding(bottom = ExtendedSpacing.Small.dp)
    ) {
        // The string is resolved first and only then wrapped, so AnnotatedStringState gets the raw
        // tagged text along with the styles to apply to it.
        RichText(
            modifier = Modifier.fillMaxWidth(),
            text = AnnotatedStringState(
                text = stringResourceWithPreview(
                    MissionStrings.onboardingOptInTitle,
                    "<b>It's super easy !</b> \u270c\ufe0f"
                ),
                uiStyles = defaultHtmlTextStyles(),
            ),
            color = MaterialTheme.colors.primaryTextColor,
            textAlign = TextAlign.Center,
            style = Typography.title22Default()
        )
        // The secondaryTextColor and body14Medium style set this line apart from the
        // title22Default headline above it.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResourceWithPreview(
                MissionStrings.onboardingOptInDescription,
                "Activate challenges you want to try out"
            ),
            color = MaterialTheme.colors.secondaryTextColor,
            style = Typography.body14Medium(),
            textAlign = TextAlign.Center
        )
        Image(
            painter = painterResource(MissionDrawableRes.onboardingStepImage),
            contentDescription = null
        )
    }
}
