/*
 * Jetpack Compose UI for the recap shown after bets are placed, driven entirely by a
 * BetSlipRecapViewState. BetSlipRecapContent draws the potential winnings with a rolling-number
 * animation, an optional bonus line, and a two-column stake and odds block between separators;
 * largeStyle chooses bigger type and wider gaps. BetSlipRecapView shows the large version in a
 * bottom sheet with share and keep buttons. BetSlipRecapContentWithoutModal shows the small
 * version in a scrolling column with a close button. In both, the winnings only roll once
 * bottomSheetIsExpanded is true in the state passed down.
 */
package com.jaldavex.galsavex.feature.recap

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import strings.StringIds
import app.compose.text.stringResourceWithPreview
import app.icons.R as IconsR
import app.translations.R as TranslationsR
import theme.ExtendedSpacing
import app.ui.colors.Typography
import app.ui.colors.contentPrimary
import app.ui.colors.contentSecondary
import app.ui.colors.contentTertiary
import com.jaldavex.compose.extensions.ifVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.AutoResizeText
import com.jaldavex.tactics.bottomsheet.BottomSheet
import com.jaldavex.tactics.bottomsheet.BottomSheetDragHandle
import com.jaldavex.tactics.bottomsheet.BottomSheetOutcome
import com.jaldavex.tactics.bottomsheet.BottomSheetState2
import com.jaldavex.tactics.bottomsheet.ButtonState
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonDecoration
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.text.TextWheelAnimation

/**
 * Reads every text, flag and resource from state and keeps no state of its own. largeStyle true,
 * the default used by the bottom sheet, picks medium weights, heading1 and Large or Small gaps.
 * False picks regular weights, heading2 and smaller gaps, as in the modal-less recap.
 */
@Composable
fun BetSlipRecapContent(
    state: BetSlipRecapViewState,
    largeStyle: Boolean = true,
) {
    // Despite its name, this holds the potential winnings title. Its style below is also reused
    // for the stake title, so both titles change weight together with largeStyle.
    val stakeTitleText = stringResourceWithPreview(state.potentialWinningsTitle, "Gains possibles")
    val stakeTitleStyle = if (largeStyle) {
        Typography.body16Medium()
    } else {
        Typography.body16Regular()
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stakeTitleText,
            modifier = Modifier.padding(
                top = if (largeStyle) {
                    ExtendedSpacing.Large.dp
                } else {
                    ExtendedSpacing.Xsmall.dp
                },
            ),
            color = MaterialTheme.colors.contentSecondary,
            textAlign = TextAlign.Center,
            style = stakeTitleStyle,
        )
        // Once the recap is expanded, the winnings roll from the initial value to the final one
        TextWheelAnimation(
            if (state.bottomSheetIsExpanded) {
                state.potentialWinningsValue
            } else {
                // While collapsed, the target and the start are the same string, so the wheel
                // stays on the start value; setting bottomSheetIsExpanded makes
                // potentialWinningsValue the target.
                state.potentialWinningsStartValue
            },
            Modifier.withTestTag("BetRecapWinnings"),
            state.potentialWinningsStartValue,
            if (largeStyle) {
                Typography.heading1()
            } else {
                Typography.heading2()
            },
            MaterialTheme.colors.contentPrimary,
        )
        // Drawn only when bonusState is visible; the state defaults it to Gone, so the line is
        // absent unless a bonus is set.
        state.bonusState.ifVisible {
            BonusRecapView(it)
        }
        Separator(
            modifier = Modifier.padding(
                top = if (largeStyle) {
                    ExtendedSpacing.Large.dp
                } else {
                    ExtendedSpacing.Small.dp
                },
            ),
        )
        // Stake and odds columns: each title is half the width, and each value row is centred
        // under its own title by linking its start and end to that title's edges.
        ConstraintLayout(
            modifier = Modifier.padding(
                top = if (largeStyle) {
                    ExtendedSpacing.Small.dp
                } else {
                    ExtendedSpacing.Xsmall.dp
                },
            ),
        ) {
            val (stakeTitle, stake, oddsTitle, odds) = createRefs()
            Text(
                text = stringResourceWithPreview(state.stakeTitle, "Mise"),
                modifier = Modifier
                    .constrainAs(stakeTitle) {
                        top.linkTo(parent.top)
                    }
                    .fillMaxWidth(0.5f),
                color = MaterialTheme.colors.contentSecondary,
                textAlign = TextAlign.Center,
                style = stakeTitleStyle,
            )
            if (state.displayOdds) {
                Text(
                    text = stringResourceWithPreview(TranslationsR.string.odds, "Cote"),
                    modifier = Modifier
                        .constrainAs(oddsTitle) {
                            top.linkTo(parent.top)
                        }
                        .fillMaxWidth(0.5f),
                    color = MaterialTheme.colors.contentSecondary,
                    textAlign = TextAlign.Center,
                    style = if (largeStyle) {
                        Typography.body16Medium()
                    } else {
                        Typography.body16Regular()
                    },
                )
            }
            // The chain places the two half-width titles side by side so the pair fills the row.
            createHorizontalChain(stakeTitle, oddsTitle)
            Row(
                modifier = Modifier
                    .constrainAs(stake) {
                        top.linkTo(stakeTitle.bottom)
                        start.linkTo(stakeTitle.start)
                        end.linkTo(stakeTitle.end)
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(
                        top = if (state.displayOdds) {
                            0.dp
                        } else if (largeStyle) {
                            ExtendedSpacing.Xxsmall.dp
                        } else {
                            ExtendedSpacing.Xxxsmall.dp
                        },
                    ),
                horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxsmall.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With no stakeDrawable the row holds only the stake text, and no image space is
                // taken.
                state.stakeDrawable?.let {
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                    )
                }
                Text(
                    text = state.stakeValue,
                    modifier = Modifier.withTestTag("BetRecapStake"),
                    color = MaterialTheme.colors.contentPrimary,
                    style = if (largeStyle) {
                        Typography.body14Medium()
                    } else {
                        Typography.body14Regular()
                    },
                )
            }
            // The odds value row exists only with displayOdds, the same flag that adds the odds
            // title, so oddsTitle is placed whenever this row links to it.
            if (state.displayOdds) {
                Row(
                    modifier = Modifier
                        .padding(
                            top = if (largeStyle) {
                                ExtendedSpacing.Xxsmall.dp
                            } else {
                                ExtendedSpacing.Xxxsmall.dp
                            },
                        )
                        .constrainAs(odds) {
                            top.linkTo(oddsTitle.bottom)
                            start.linkTo(oddsTitle.start)
                            end.linkTo(oddsTitle.end)
                            bottom.linkTo(parent.bottom)
                        },
                    horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxsmall.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The previous odds are struck through in the tertiary colour on one line.
                    // weight(1f, false) lets them take at most the space left beside the current
                    // odds, and the font shrinks down to caption size before the text is cut with
                    // an ellipsis.
                    state.oldOdds.ifVisible { value ->
                        AutoResizeText(
                            text = AnnotatedString(value),
                            modifier = Modifier.weight(1f, false),
                            color = MaterialTheme.colors.contentTertiary,
                            maxLines = 1,
                            style = Typography.body14Medium().copy(textDecoration = TextDecoration.LineThrough),
                            overflow = TextOverflow.Ellipsis,
                            minFontSize = Typography.caption().fontSize,
                        )
                    }
                    state.odds.ifVisible {
                        Text(text = it)
                    }
                }
            }
        }
        Separator(
            modifier = Modifier.padding(
                top = if (largeStyle) {
                    ExtendedSpacing.Small.dp
                } else {
                    ExtendedSpacing.Xsmall.dp
                },
            ),
        )
    }
}

/**
 * The recap outside any bottom sheet: drag handle, title, small-style content and a close button
 * in one vertically scrolling column. It shows a local copy of the state rather than state itself,
 * so the winnings roll when betRecapDisplayed becomes true.
 */
@Composable
fun BetSlipRecapContentWithoutModal(
    state: BetSlipRecapViewState,
    onCloseClicked: () -> Unit,
    betRecapDisplayed: Boolean,
) {
    // Local copy of the state, flagged as expanded once the recap is displayed
    var betRecapState by remember { mutableStateOf(state) }

    // Runs on first composition and again whenever betRecapDisplayed changes. Only a true value
    // updates the copy, taking the current state with bottomSheetIsExpanded set. A false value
    // leaves the last copy shown, and later changes to state alone reach the content only when the
    // flag turns true again.
    LaunchedEffect(key1 = betRecapDisplayed) {
        if (betRecapDisplayed) {
            betRecapState = state.copy(bottomSheetIsExpanded = true)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BottomSheetDragHandle(true, Modifier.width(56.dp))

        Text(
            text = stringResourceWithPreview(state.title),
            modifier = Modifier.padding(top = ExtendedSpacing.Xsmall.dp),
            color = MaterialTheme.colors.contentPrimary,
            textAlign = TextAlign.Center,
            style = Typography.heading3(),
        )

        // Gets the local copy, whose expansion flag this composable controls, drawn in the small
        // style.
        BetSlipRecapContent(
            state = betRecapState,
            largeStyle = false,
        )

        Button(
            onClick = { onCloseClicked() },
            modifier = Modifier
                .padding(top = ExtendedSpacing.Large.dp)
                .fillMaxWidth(),
            text = stringResourceWithPreview(StringIds.closeLabel, "Fermer"),
            specs = ButtonSpecs(
                type = ButtonType.PRIMARY,
            ),
        )
    }
}

/**
 * The recap as a bottom sheet with a positive outcome icon, shown while displayBottomSheet is
 * true, with the large-style content and optional share and keep buttons. The content uses state
 * as given, so the caller must set bottomSheetIsExpanded for the winnings to roll.
 */
@Composable
fun BetSlipRecapView(
    state: BetSlipRecapViewState,
    onShareClicked: () -> Unit,
    onKeepClicked: () -> Unit,
    onHidden: (Int) -> Unit,
    modifier: Modifier = Modifier,
    onExpanded: () -> Unit = {},
) {
    // While the sheet is shown, a back press is handled here and reports numberOfPlacedSelections
    // through onHidden, the same report the sheet sends when it is hidden.
    BackHandler(enabled = state.displayBottomSheet) {
        onHidden(state.numberOfPlacedSelections)
    }

    // This is the show flag, not bottomSheetIsExpanded.
    val isExpanded = state.displayBottomSheet
    val title = stringResourceWithPreview(state.title, "Félicitations, tes paris sont vraiment validés !")
    // Share goes in the primary slot and keep in the secondary. Each is null when its flag is
    // false; by default share is visible and keep is not.
    val shareButton: ButtonState? = if (state.isShareButtonVisible) {
        ButtonState(
            text = stringResourceWithPreview(TranslationsR.string.share, "Partager"),
            onClick = onShareClicked,
            buttonSpecs = ButtonSpecs(
                decoration = ButtonDecoration.Icon(
                    iconRes = IconsR.drawable.ic_share,
                ),
            ),
        )
    } else {
        null
    }
    val keepButton: ButtonState? = if (state.isKeepButtonVisible) {
        ButtonState(
            text = stringResourceWithPreview(TranslationsR.string.keep, "Conserver mes sélections"),
            onClick = onKeepClicked,
        )
    } else {
        null
    }

    BottomSheet(
        show = isExpanded,
        bottomSheetType = BottomSheetState2.GenericState(
            iconStatus = BottomSheetOutcome.POSITIVE,
            title = title,
            content = {
                BetSlipRecapContent(state = state)
            },
            buttonPrimary = shareButton,
            buttonSecondary = keepButton,
        ),
        modifier = modifier,
        onHidden = {
            onHidden(state.numberOfPlacedSelections)
        },
        onExpanded = onExpanded,
    )
}
