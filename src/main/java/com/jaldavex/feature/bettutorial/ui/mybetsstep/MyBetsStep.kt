/*
 * Draws the my bets step of the bet tutorial: a static copy of a single bet card on a screen
 * behind a bottom sheet, plus the overlay that explains it. renderMyBetsStep wraps the card screen
 * from renderMyBets in a bottom sheet. The sheet's button and hide events become Close and Dismiss
 * actions. renderMyBets reports the card's layout coordinates through its callback.
 * renderMyBetsDescription then uses those coordinates to shape the overlay around the card and to
 * place its text just below it, so it needs the card already laid out. The private helpers each
 * draw one section of the card from its own view state.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.appendTextWithStyles
import com.jaldavex.compose.extensions.toPx
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.surroundingbox.BorderViewState
import com.jaldavex.compose.surroundingbox.BorderStyle
import com.jaldavex.compose.surroundingbox.SurroundingBox
import com.jaldavex.compose.widget.RichText
import com.jaldavex.core.scoreboard.ui.component.ScoreboardComponent
import com.jaldavex.feature.bettutorial.ui.AnimatedColumnDescriptionVisibility
import com.jaldavex.feature.bettutorial.ui.BottomBar
import com.jaldavex.feature.bettutorial.ui.R
import com.jaldavex.feature.bettutorial.ui.TutorialStep
import com.jaldavex.feature.bettutorial.ui.drawPath
import com.jaldavex.feature.bettutorial.ui.popularstep.ProgressHeader
import com.jaldavex.feature.bettutorial.ui.popularstep.createRoundRectPath
import com.jaldavex.feature.bettutorial.ui.popularstep.pxToDp
import com.jaldavex.evtavio.ui.view.MyBetsMarketView
import com.jaldavex.tactics.bottomsheet.BottomSheet
import com.jaldavex.tactics.bottomsheet.BottomSheetOutcome
import com.jaldavex.tactics.bottomsheet.BottomSheetState2
import androidx.compose.ui.text.AnnotatedString
import text.asString
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.tabs.TabRow
import com.jaldavex.tactics.tags.Tag
import com.jaldavex.tactics.tags.TagViewState
import com.jaldavex.toolbar.headerHeightPadding
import designsystem.overlayBackground
import designsystem.positiveColor
import designsystem.Radius
import designsystem.cardBackground
import designsystem.borderColor
import theme.Spacing
import designsystem.secondaryText
import designsystem.body14Medium
import designsystem.caption12Medium
import designsystem.descriptionText
import designsystem.label10Medium
import designsystem.label10Regular
import designsystem.primaryText
import designsystem.tabsBackground
import designsystem.title16Medium
import emoji.EmojiTag
import localization.localizedString
import com.jaldavex.evtavio.R as MyBetsR

/**
 * Puts the tab row on top, with the card and the bottom bar sharing the height left below it. The
 * card's coordinates go to the caller whenever its global position is reported.
 */
@Composable
private fun renderMyBets(
    viewState: MyBetsStepViewState,
    myBetsLayoutCoordinates: (LayoutCoordinates) -> Unit
) {
    // Status bar padding and header height padding keep the content clear of the header that
    // MyBetsStep draws under this screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .headerHeightPadding()
    ) {
        // Both tab callbacks are empty, so the tab row only displays the tabs and reacts to
        // nothing.
        TabRow(
            viewState.tabRowViewState,
            Modifier.background(MaterialTheme.colors.tabsBackground),
            {},
            onPageChanged = {}
        )
        // Weight 1 gives this box all the height left under the tab row. The bottom bar is
        // declared after the card column, so it is drawn over it at the bottom.
        Box(
            modifier = Modifier.weight(1f)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(Spacing.Small.value)
            ) {
                // The card's background uses Radius.Large, the same radius renderMyBetsDescription
                // converts to pixels for its overlay path, so both shapes have matching corners.
                Column(
                    modifier = Modifier
                        .background(MaterialTheme.colors.cardBackground, RoundedCornerShape(Radius.Large.value))
                        .onGloballyPositioned { myBetsLayoutCoordinates(it) }
                ) {
                    // The sections follow the order of a single bet card (header, market,
                    // scoreboard, report, footer) and are split by default separators.
                    renderMyBetsHeader(viewState.headerTagViewState)
                    Separator()
                    MyBetsMarketView(viewState.marketViewState)
                    renderScoreboard(viewState.myBetsScoreboardViewState)
                    Separator()
                    renderReportView(viewState.myBetsStepReportViewState)
                    Separator()
                    renderFooter(viewState.footerViewState)
                }
            }
            BottomBar(viewState.bottomTabs, Modifier.align(Alignment.BottomCenter))
        }
    }
}

/**
 * Draws the explanation overlay of the my bets step from coordinates already measured. Its
 * visibility follows viewState.isOverlayVisible(), and a tap anywhere on it calls
 * onDescriptionClicked.
 */
@Composable
fun renderMyBetsDescription(
    viewState: TutorialStep.MyBets,
    myBetsLayoutCoordinates: LayoutCoordinates,
    onCloseClicked: () -> Unit,
    onDescriptionClicked: () -> Unit
) {
    // The first lambda is the container that wraps the animated content; the second is that
    // content.
    AnimatedColumnDescriptionVisibility(
        viewState.isOverlayVisible(),
        { content ->
            val cornerRadius = CornerRadius(Radius.Large.value.toPx().toFloat())
            // The path is built from the card's coordinates with the same corner radius on all
            // four corners. That radius is Radius.Large converted to pixels, because layout
            // coordinates are in pixels.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .drawPath(
                        createRoundRectPath(
                            myBetsLayoutCoordinates,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius
                        )
                    )
                    .background(MaterialTheme.colors.overlayBackground)
                    .clickable {
                        // MyBetsStep maps this tap to MyBetsStepAction.Validate.
                        onDescriptionClicked()
                    }
                    .withTestTag("TutoFirstBetEvtaVioDescription"),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                content()
            }
        },
        {
            // The progress header receives onCloseClicked, which MyBetsStep maps to
            // MyBetsStepAction.Close.
            ProgressHeader(viewState, onCloseClicked)
            // Read here to convert the card's pixel measures to dp for the padding below.
            val density = LocalDensity.current
            // The top padding is the card's height plus its top y in the window, both in dp. With
            // density 2, a card 600 px tall at y 300 px gives 300 dp + 150 dp = 450 dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    // Places the description right below the highlighted my bets card
                    .padding(
                        top = Dp(
                            myBetsLayoutCoordinates.size.height.toFloat().pxToDp(density).value +
                                myBetsLayoutCoordinates.positionInWindow().y.pxToDp(density).value
                        )
                    )
            ) {
                // The text is built from the description resource, the sunglasses emoji tag and a
                // literal sentence with a %s slot. fillMaxWidth(0.75f) gives it three quarters of
                // the row and leaves the rest for the illustration. The start and top padding come
                // after that width, so they sit inside it.
                RichText(
                    text = appendTextWithStyles(
                        R.string.bet_tutorial_my_bets_description,
                        EmojiTag.SUNGLASSES_EMOJI_TAG,
                        "Super ! La France a gagn\u00e9 son match contre le Danemark, tu gagnes 20\u20ac %s"
                    ),
                    modifier = Modifier
                        .fillMaxWidth(0.75f)
                        .padding(start = Spacing.Xxxlarge.value, top = Spacing.Large.value),
                    color = MaterialTheme.colors.descriptionText,
                    textAlign = TextAlign.Left,
                    style = title16Medium()
                )
                // A null content description marks the illustration as decorative for
                // accessibility services.
                Image(
                    painter = painterResource(R.drawable.bet_tutorial_my_bets_illustration),
                    contentDescription = null,
                    modifier = Modifier.padding(end = Spacing.Large.value)
                )
            }
        },
        Modifier.fillMaxSize()
    )
}

/**
 * Top strip of the card: a fixed label at the start and the bet's tag at the end, with only the
 * top corners rounded to match the card.
 */
@Composable
private fun renderMyBetsHeader(headerTagViewState: TagViewState) {
    Row(
        modifier = Modifier
            .background(
                MaterialTheme.colors.cardBackground,
                RoundedCornerShape(topStart = Radius.Large.value, topEnd = Radius.Large.value)
            )
            .padding(Spacing.Small.value),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // localizedString receives the resource id and the literal "Simple". Weight 1 makes the
        // label take all free width, which pushes the tag to the row's end.
        Text(
            text = localizedString(R.string.bet_tutorial_simple, "Simple"),
            color = MaterialTheme.colors.primaryText,
            style = caption12Medium,
            modifier = Modifier
                .weight(1f)
        )
        Tag(viewState = headerTagViewState)
    }
}

/**
 * Shows the card screen behind a bottom sheet whose visibility follows displayBottomSheet. The
 * sheet has an empty body, a title from resources and one primary button labelled from
 * bottomSheetStringViewState. The button sends Close, and hiding the sheet sends Dismiss.
 */
@Composable
fun renderMyBetsStep(
    viewState: MyBetsStepViewState,
    myBetsLayoutCoordinates: (LayoutCoordinates) -> Unit,
    handleActions: (MyBetsStepAction) -> Unit
) {
    BottomSheet(
        viewState.displayBottomSheet,
        BottomSheetState2.CustomState(
            BottomSheetOutcome.POSITIVE,
            stringResource(R.string.bet_tutorial_my_bets_title),
            content = {},
            buttonPrimary = ButtonViewState(AnnotatedString(viewState.bottomSheetStringViewState.asString())),
            buttonPrimaryOnClick = { handleActions(MyBetsStepAction.Close) }
        ),
        onHidden = { handleActions(MyBetsStepAction.Dismiss) },
        screenContent = {
            renderMyBets(viewState, myBetsLayoutCoordinates)
        }
    )
}

/**
 * Frames the scoreboard in a 1 dp solid border with Radius.Medium corners and hidden circle edges,
 * passing the event date as the surrounded content.
 */
@Composable
private fun renderScoreboard(viewState: MyBetsStepScoreboardViewState) {
    // The background comes before the two padding calls, so the padded margin is painted in the
    // card color. The paddings add up to Small on both sides, Xsmall on top and Medium below.
    SurroundingBox(
        borderViewState = BorderViewState.Solid(
            width = 1.dp,
            cornerRadius = Radius.Medium.value,
            leftCircleEdgeViewState = BorderStyle.Hidden,
            rightCircleEdgeViewState = BorderStyle.Hidden,
            color = MaterialTheme.colors.borderColor
        ),
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.cardBackground)
            .padding(horizontal = Spacing.Small.value)
            .padding(top = Spacing.Xsmall.value, bottom = Spacing.Medium.value),
        surroundedContent = {
            Text(
                text = viewState.eventDate,
                color = MaterialTheme.colors.secondaryText,
                style = label10Regular(),
            )
        },
        content = {
            Column(
                modifier = Modifier.padding(Spacing.Xsmall.value)
            ) {
                ScoreboardComponent(viewState.scoreboardViewState)
            }
        }
    )
}

/**
 * Last strip of the card. Only the bottom corners are rounded, which closes the shape that the
 * header's rounded top opens.
 */
@Composable
private fun renderFooter(viewState: FooterViewState) {
    Surface(
        shape = RoundedCornerShape(bottomEnd = Radius.Large.value, bottomStart = Radius.Large.value)
    ) {
        Column {
            // padding(Small, Xsmall) sets horizontal then vertical padding around the footer text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.cardBackground)
                    .padding(Spacing.Small.value, Spacing.Xsmall.value)
            ) {
                Text(
                    text = viewState.text,
                    color = MaterialTheme.colors.secondaryText,
                    style = label10Medium(),
                )
            }
        }
    }
}

/**
 * Stake and winnings rows of the card, each with its label at the start and its value pushed to
 * the end.
 */
@Composable
private fun renderReportView(viewState: MyBetsStepReportViewState) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.cardBackground)
            .padding(Spacing.Small.value)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 lets the label fill the free width, so the stake ends up at the row's end.
            // The literal "Mise" goes to localizedString together with the id.
            Text(
                text = localizedString(MyBetsR.string.evtavio_stake, "Mise"),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.primaryText,
                style = caption12Medium,
            )
            // The start padding keeps at least Xxsmall between the label and the stake.
            Text(
                modifier = Modifier.padding(start = Spacing.Xxsmall.value),
                text = viewState.stake,
                color = MaterialTheme.colors.primaryText,
                style = caption12Medium,
            )
        }
        Row(
            modifier = Modifier.padding(top = Spacing.Xsmall.value),
            horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = viewState.winningsLabel,
                color = MaterialTheme.colors.primaryText,
                style = caption12Medium,
            )
            // The weighted spacer pushes the value to the end. spacedBy adds Xxsmall on each side
            // of the spacer, so label and value are at least two Xxsmall apart.
            Spacer(Modifier.weight(1f))
            // The winnings value stands out through the positive color and the larger body style.
            Text(
                text = viewState.winningsValue,
                color = MaterialTheme.colors.positiveColor,
                style = body14Medium(),
            )
        }
    }
}
