/*
 * Renders the onboarding rules screen as one column: a decorative illustration pinned to the end
 * edge, a centered title, then three centered rule lines. Each text comes from
 * stringResourceWithPreview, which takes a resource id and a preview string, and is rendered by
 * RichText with defaultHtmlTextStyles, so the b tags in the strings carry styling. The title is
 * drawn directly in primary color, while every rule goes through RulesStepItem, which uses
 * secondary color and also supplies freebetInlineContent.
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
import androidx.compose.ui.text.style.TextAlign
import resources.stringResourceWithPreview
import theme.ExtendedSpacing
import theme.body14Medium
import theme.primaryText
import theme.secondaryText
import theme.title22Default
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.defaultHtmlTextStyles
import com.jaldavex.compose.extensions.freebetInlineContent
import com.jaldavex.compose.widget.RichText
import com.jaldavex.mission.MissionDrawableRes
import com.jaldavex.mission.MissionStrings
import com.jaldavex.sdk.extension.replaceNbspEntity
import androidx.compose.ui.res.painterResource

@Composable
internal fun RulesStep(
    modifier: Modifier = Modifier,
) {
    // One spacing value drives the horizontal padding, the top padding and the gap between
    // children, so changing it moves all three together.
    val spaceSmall = ExtendedSpacing.Small.getDp()
    Column(
        modifier = modifier
            .padding(horizontal = spaceSmall)
            .padding(top = spaceSmall),
        verticalArrangement = Arrangement.spacedBy(spaceSmall),
    ) {

        // A null contentDescription leaves the image unannounced to accessibility services, and
        // the extra Xxxlarge end padding keeps it inset from the end-aligned edge.
        Image(
            painter = painterResource(MissionDrawableRes.rulesStepIllustration),
            contentDescription = null,
            modifier = Modifier
                .padding(end = ExtendedSpacing.Xxxlarge.getDp())
                .align(Alignment.End),
        )

        // The title uses title22Default and primaryText, which sets it apart from the rule lines
        // below.
        RichText(
            text = AnnotatedStringState(
                stringResourceWithPreview(
                    id = MissionStrings.rulesStepTitle,
                    preview = "<b>Our rules of the game! </b>"
                ),
                uiStyles = defaultHtmlTextStyles()
            ),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.primaryText,
            style = title22Default(),
            textAlign = TextAlign.Center,
        )

        RulesStepItem(
            stringResourceWithPreview(
                id = MissionStrings.rulesStepMultipleBet,
                preview = "<b>1 multiple bet </b> counts for <b>1 bet only</b>"
            )
        )

        RulesStepItem(
            stringResourceWithPreview(
                id = MissionStrings.rulesStepSeveralChallenges,
                preview = "<b>1 bet</b> can help progress on <b>several challenges</b>"
            )
        )

        // Only this rule is passed through replaceNbspEntity before rendering; the other two reach
        // RulesStepItem unchanged.
        RulesStepItem(
            stringResourceWithPreview(
                id = MissionStrings.rulesStepFreebetsNotEligible,
                preview = "Bets placed with <icon_freebet> FREEBETS are not eligible!",
            ).replaceNbspEntity()
        )
    }
}

/**
 * Shared renderer for a single rule line, kept private so every rule in this screen gets the same
 * color, style and centering.
 */
@Composable
private fun RulesStepItem(
    description: String,
    modifier: Modifier = Modifier,
) {
    // AnnotatedStringState gets the raw description, the default HTML styles and the freebet
    // inline content, in that order.
    RichText(
        text = AnnotatedStringState(description, defaultHtmlTextStyles(), freebetInlineContent()),
        modifier = modifier.fillMaxWidth(),
        color = MaterialTheme.colors.secondaryText,
        style = body14Medium(),
        textAlign = TextAlign.Center,
    )
}
