/*
 * Renders a large clickable challenge card with a fixed height of 424dp, built entirely from one
 * ZenvazaChallengeLargeCardViewState. A Box stacks two full-size background layers and then a
 * horizontally centered column. The column holds, from top to bottom, the competition header or an
 * equal-height spacer, the logo, the event display and the description texts with the amount. A
 * tap reports the view state's id and hasAnyEligibleBet to the caller. The header and description
 * are private helpers that read sub-parts of the same view state.
 */
package com.jaldavex.mission.presentation.view.zenvaza

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.text.stringResourceWithPreview
import app.shape.BottomCurveShape
import app.shape.CardShape
import theme.ExtendedSpacing
import app.ui.colors.Typography
import app.ui.theme.TextStyles
import app.ui.theme.getDeepGreen
import app.ui.theme.getWhite
import app.ui.theme.withTopShift
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.AutoResizeText
import com.jaldavex.feature.sankacommon.ui.amount.ZenvazaChallengeAmount
import com.jaldavex.feature.sankacommon.ui.eventdisplay.EventDisplay
import com.jaldavex.mission.MissionStrings
import com.jaldavex.mission.ui.ZenvazaChallengeLargeCardViewState
import mission.card.ZenvazaChallengeHeaderCompetitionViewState

@Composable
fun ZenvazaChallengeLargeCard(
    viewState: ZenvazaChallengeLargeCardViewState,
    onCardClicked: (missionID: String, hasAnyEligibleBet: Boolean) -> Unit,
) {
    // Clip comes before clickable, so the press indication is drawn inside the cut card shape.
    // Clickable in turn comes before the test tag. Because the height is fixed, the column content
    // does not grow the card, and long text is limited by maxLines further down.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(424.dp)
            .clip(
                CardShape(
                    bottomEndCorner = 28f,
                    bottomEndCutPercent = 95f,
                    bottomStartCorner = 28f,
                ),
            )
            .clickable(onClick = { onCardClicked(viewState.id, viewState.hasAnyEligibleBet) })
            .withTestTag("ZenvazaChallengeLargeCard"),
    ) {
        // Box draws children in order, so this base image is painted first.
        ZenvazaChallengeCardBackground(
            state = viewState.backgroundImage,
            modifier = Modifier.fillMaxSize(),
        )
        // The lights layer is drawn second, on top of the base image. If either source is Empty,
        // that layer simply draws nothing.
        ZenvazaChallengeCardBackground(
            state = viewState.backgroundLightsImage,
            modifier = Modifier.fillMaxSize(),
        )
        // The column is not given a height, so it starts at the top of the Box and takes only the
        // space its children need. The Medium horizontal padding keeps the texts off the card
        // edges.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ExtendedSpacing.Medium.size),
        ) {
            // The header always takes up 44dp of height, even when hidden, so the logo and text
            // below keep the same vertical position.
            ZenvazaChallengeHeaderCompetition(
                viewState = viewState.headerCompetitionViewState,
                modifier = Modifier.withTopShift(),
            )
            // Padding is applied after height(42.dp), so the Medium top padding is taken out of
            // the 42dp. The logo is therefore scaled with FillHeight to whatever height is left,
            // not to the full 42dp.
            AsyncImage(
                model = viewState.logoUrl,
                contentDescription = null,
                contentScale = ContentScale.FillHeight,
                modifier = Modifier
                    .height(42.dp)
                    .padding(top = ExtendedSpacing.Medium.size),
            )
            EventDisplay(
                modifier = Modifier.padding(top = ExtendedSpacing.Large.size),
                viewState = viewState.eventDisplay,
            )
            ZenvazaChallengeLargeCardDescription(viewState = viewState)
        }
    }
}

@Composable
private fun ZenvazaChallengeHeaderCompetition(
    viewState: ZenvazaChallengeHeaderCompetitionViewState,
    modifier: Modifier = Modifier,
) {
    // The visibility flag chooses between the green competition banner and a 44dp square spacer.
    // The spacer's padding falls inside its fixed size, so both branches have the same height.
    if (viewState.isCompetitionNameVisible) {
        // Clip comes before background, so the deep green fill follows the curved bottom outline.
        // Padding comes after background, so the padded area is also filled green.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
                .height(44.dp)
                .clip(BottomCurveShape(curveHeight = 0.75f, curveDepth = 0.15f))
                .background(MaterialTheme.colors.getDeepGreen())
                .padding(horizontal = ExtendedSpacing.Medium.size)
                .withTestTag("ZenvazaChallengeLargeCardCompetition"),
        ) {
            // The competition logo is read from a drawable resource id and drawn at 16dp.
            Image(
                painter = painterResource(viewState.logoSportCompetition),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
            // The name is uppercased and drawn with 3sp letter spacing, using title16Semibold as
            // the style. label10Regular's size is passed as minFontSize, and the text is held to
            // one line with ellipsis overflow.
            AutoResizeText(
                AnnotatedString(viewState.competitionName.uppercase()),
                modifier = Modifier.padding(start = ExtendedSpacing.Xsmall.size),
                color = Color.White,
                textAlign = TextAlign.Center,
                maxLines = 1,
                minFontSize = Typography.label10Regular().fontSize,
                style = Typography.title16Semibold().copy(letterSpacing = 3.sp),
                overflow = TextOverflow.Ellipsis,
            )
        }
    } else {
        // Empty space in place of the competition header.
        Spacer(modifier.size(44.dp).padding(top = ExtendedSpacing.Medium.size))
    }
}

/**
 * This function has no layout of its own, so its three texts are emitted straight into the
 * caller's Column and centered by it.
 */
@Composable
private fun ZenvazaChallengeLargeCardDescription(viewState: ZenvazaChallengeLargeCardViewState) {
    // The "Up to" label is uppercased and given the large Xxxlarge top gap that separates the
    // description from the event display.
    Text(
        stringResourceWithPreview(MissionStrings.upTo, preview = "Up to").uppercase(),
        color = Color.White,
        style = TextStyles.getDefaultTextStyle().copy(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
        modifier = Modifier.padding(top = ExtendedSpacing.Xxxlarge.size).withTopShift(),
    )
    // The amount is drawn at 52sp, centered and white, directly under the label.
    ZenvazaChallengeAmount(
        viewState = viewState.zenvazaChallengeAmountViewState,
        style = TextStyles.getDefaultTextStyle().copy(fontSize = 52.sp),
        textAlign = TextAlign.Center,
        modifier = Modifier.withTopShift(),
        color = MaterialTheme.colors.getWhite(),
    )
    // The subtitle comes from a string resource chosen by the view state. It is capped at five
    // lines with an ellipsis, because the card height is fixed.
    Text(
        text = stringResourceWithPreview(viewState.largeCardSubtitle, preview = "Bet on a goalscorer and guess the moment of the goal").uppercase(),
        modifier = Modifier.withTopShift(),
        maxLines = 5,
        overflow = TextOverflow.Ellipsis,
        textAlign = TextAlign.Center,
        color = Color.White,
        style = TextStyles.getDefaultTextStyle().copy(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
    )
}
