/*
 * Renders a re-offer prompt that sets the old odds against the new ones and shows the stake and
 * the old and new possible winnings. It can appear either inline, with its own title and buttons,
 * or inside a modal dialog. Both hosts read everything from one ReOfferViewState and draw the same
 * body through ReOfferCommonContent, so they differ only in framing and button wiring. The inline
 * version ignores the state's enabled, loading and touch-outside flags, while the dialog passes
 * them into BasicModal. In the dialog, dismissing the modal calls the same callback as cancelling.
 */
package com.jaldavex.galsavex.feature.reoffer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ModalViewStates
import com.jaldavex.tactics.modals.ButtonStyle
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.separators.Separator
import design.R as DesignR
import localization.stringResourceWithPreview
import theme.Radius
import theme.Spacing
import theme.body16Medium
import theme.body16Regular
import theme.oddsBadgeBackground
import theme.oddsBadgeText
import theme.textLabel
import theme.textStrikethrough
import theme.textValue
import theme.title22Semibold
import translations.R as TranslationsR

/**
 * Shared body with no title or buttons: an odds row, a separator, two equal columns for stake and
 * winnings, then a closing separator, all centred horizontally.
 */
@Composable
private fun ReOfferCommonContent(
    state: ReOfferViewState,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The old odds are struck through and drawn in the strikethrough colour, so they read
            // as replaced by the badge next to them.
            Text(
                text = state.oldOdds,
                modifier = Modifier.withTestTag("ReOfferOldOdds"),
                color = MaterialTheme.colors.textStrikethrough,
                textDecoration = TextDecoration.LineThrough,
                style = body16Regular,
            )
            // Modifier order matters here: the first padding sits outside the background and
            // spaces the badge from the old odds, while the padding after the background sits
            // inside it and gives the badge its inner margins.
            Text(
                text = state.newOdds,
                modifier = Modifier
                    .padding(start = Spacing.Small.size)
                    .background(MaterialTheme.colors.oddsBadgeBackground, RoundedCornerShape(Radius.Medium.size))
                    .padding(horizontal = Spacing.Xsmall.size, vertical = Spacing.Small.size)
                    .withTestTag("ReOfferNewOdds"),
                color = MaterialTheme.colors.oddsBadgeText,
                style = body16Regular,
            )
        }
        Separator(
            modifier = Modifier.padding(top = Spacing.Small.size),
        )
        Row(
            modifier = Modifier.padding(top = Spacing.Xsmall.size),
        ) {
            // Both columns get weight(1f), so the row is split evenly between stake and winnings
            // whatever the length of their text.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResourceWithPreview(TranslationsR.string.stake, "Mise"),
                    color = MaterialTheme.colors.textLabel,
                    style = body16Medium(),
                )
                Row(
                    modifier = Modifier.padding(top = Spacing.Xxsmall.size),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The freebet icon appears only when isFreebet is true and has no content
                    // description; otherwise the stake text stands alone in the row.
                    if (state.isFreebet) {
                        Image(
                            painter = painterResource(id = DesignR.drawable.freebet_icon),
                            contentDescription = null,
                            modifier = Modifier.padding(end = Spacing.Xxsmall.size),
                        )
                    }
                    Text(
                        text = state.stakeValue,
                        color = MaterialTheme.colors.textValue,
                        style = body16Regular,
                    )
                }
            }
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResourceWithPreview(TranslationsR.string.possible_winnings, "Gains possibles"),
                    color = MaterialTheme.colors.textLabel,
                    style = body16Medium(),
                )
                // Both winnings values go into one annotated Text, the old one struck through and
                // the new one in the value colour, so they share centre alignment and top padding.
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                color = MaterialTheme.colors.textStrikethrough,
                                textDecoration = TextDecoration.LineThrough,
                            ),
                        ) {
                            append(state.oldPotentialWinnings)
                        }
                        // The newline puts the new amount on its own line under the old one,
                        // rather than side by side.
                        append('\n')
                        withStyle(SpanStyle(color = MaterialTheme.colors.textValue)) {
                            append(state.potentialWinnings)
                        }
                    },
                    modifier = Modifier.padding(top = Spacing.Xxsmall.size),
                    textAlign = TextAlign.Center,
                    style = body16Regular,
                )
            }
        }
        Separator(
            modifier = Modifier.padding(top = Spacing.Xsmall.size),
        )
    }
}

/**
 * Inline form: title, shared body, a flexible spacer, then full-width Bet and Cancel buttons wired
 * straight to the callbacks.
 */
@Composable
fun ReOfferComponent(
    state: ReOfferViewState,
    onPositiveButtonClick: () -> Unit,
    onNegativeButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier.withTestTag("ReOfferComponent"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title colour comes from a colour resource rather than from MaterialTheme, unlike the
        // other text in this code.
        Text(
            text = state.title,
            modifier = Modifier.padding(top = Spacing.Small.size, bottom = Spacing.Xsmall.size),
            color = colorResource(id = DesignR.color.reoffer_title),
            style = title22Semibold,
        )
        ReOfferCommonContent(state = state)
        // The weighted spacer takes the column's leftover height, which pushes both buttons to the
        // bottom of the space the parent allows.
        Spacer(modifier = Modifier.weight(1f))
        // No enabled or loading state is passed to either button here, unlike the dialog, which
        // reads those flags from the state.
        Button(
            onClick = onPositiveButtonClick,
            modifier = Modifier
                .padding(horizontal = Spacing.Small.size)
                .fillMaxWidth()
                .withTestTag("ReOfferBetButton"),
            text = stringResourceWithPreview(TranslationsR.string.bet, "Parier"),
            specs = ButtonSpecs(type = ButtonType.PRIMARY),
        )
        Button(
            onClick = onNegativeButtonClick,
            modifier = Modifier
                .padding(start = Spacing.Small.size, top = Spacing.Xsmall.size, end = Spacing.Small.size)
                .fillMaxWidth()
                .withTestTag("ReOfferCancelButton"),
            text = stringResourceWithPreview(TranslationsR.string.cancel, "Annuler"),
            specs = ButtonSpecs(type = ButtonType.GHOST),
        )
    }
}

/**
 * Dialog form: maps the state into a BasicContentViewState and gives the modal the same shared
 * body as its content.
 */
@Composable
fun ReOfferDialogComponent(
    state: ReOfferViewState,
    onPositiveButtonClick: () -> Unit,
    onNegativeButtonClick: () -> Unit,
) {
    val title = state.title
    val positiveText = stringResourceWithPreview(TranslationsR.string.bet, "Parier")
    // The positive button takes both upButtonEnabled and upButtonLoading, while the ghost cancel
    // button below takes only downButtonEnabled.
    val positiveButton = ButtonUiModel.ModalButtonData(
        text = positiveText,
        isEnabled = state.upButtonEnabled,
        isLoading = state.upButtonLoading,
    )
    val negativeText = stringResourceWithPreview(TranslationsR.string.cancel, "Annuler")
    val negativeButton = ButtonStyle.Ghost(
        text = negativeText,
        enabled = state.downButtonEnabled,
    )
    // cancelOnTouchOutside becomes the modal's dismissible flag.
    val cancelOnTouchOutside = state.cancelOnTouchOutside
    // onDismissRequest is bound to onNegativeButtonClick, so a dismissal reaches the caller
    // exactly like a tap on Cancel and the two cannot be told apart.
    BasicModal(
        modalViewState = ModalViewStates.BasicContentViewState(
            title = title,
            upButton = positiveButton,
            downButtonStyle = negativeButton,
            dismissible = cancelOnTouchOutside,
        ),
        content = {
            ReOfferCommonContent(state = state)
        },
        onUpButtonClick = onPositiveButtonClick,
        onDownButtonClick = onNegativeButtonClick,
        onDismissRequest = onNegativeButtonClick,
    )
}
