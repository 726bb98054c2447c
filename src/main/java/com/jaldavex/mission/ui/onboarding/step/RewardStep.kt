/*
 * Draws the reward onboarding step: a rich-text headline about winnings and freebets above the
 * shared onboarding image, centered in a padded column. The headline string is resolved and passed
 * through replaceNbspEntity. It is then wrapped in AnnotatedStringState with the default HTML
 * styles and the freebet inline content before RichText draws it.
 */
package com.jaldavex.mission.ui.onboarding.step

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.text.stringResourceWithPreview
import theme.ExtendedSpacing
import app.ui.colors.Typography
import app.ui.colors.primaryTextColor
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.defaultHtmlTextStyles
import com.jaldavex.compose.extensions.freebetInlineContent
import com.jaldavex.compose.widget.RichText
import com.jaldavex.mission.MissionDrawableRes
import com.jaldavex.mission.MissionStrings
import com.jaldavex.sdk.extension.replaceNbspEntity

@Composable
fun RewardStep(modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .padding(horizontal = ExtendedSpacing.Small.dp)
            .padding(bottom = ExtendedSpacing.Small.dp),
    ) {
        // The text carries a <b> tag and an <icon_freebet> tag. It is therefore handed to RichText
        // with both defaultHtmlTextStyles and the embeddedImages from freebetInlineContent,
        // instead of being drawn as plain Text.
        RichText(
            modifier = Modifier.fillMaxWidth(),
            text = AnnotatedStringState(
                text = stringResourceWithPreview(
                    MissionStrings.onboardingRewardStep,
                    "Once the challenge is accomplished, you will receive your winnings <b>AND</b> your reward in <icon_freebet> FREEBETS!"
                ).replaceNbspEntity(),
                uiStyles = defaultHtmlTextStyles(),
                embeddedImages = freebetInlineContent()
            ),
            color = MaterialTheme.colors.primaryTextColor,
            textAlign = TextAlign.Center,
            style = Typography.title22Default()
        )
        // Unlike in CardStep, the image is not rotated here, and with a null description it adds
        // nothing for screen readers.
        Image(
            painter = painterResource(MissionDrawableRes.onboardingStepImage),
            contentDescription = null,
        )
    }
}
