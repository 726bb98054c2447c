/*
 * Renders the referral detail screen from a ReferralDetailViewState, reading every displayed value
 * from that state and passing four click callbacks unchanged to the buttons that fire them.
 * ReferralDetailView stacks, top to bottom, the private Header (reward headline, description, the
 * referral code drawn one character per cell, copy and QR buttons), an optional free-bet
 * disclaimer, the private Conditions card and the share and referral-center buttons. No state is
 * kept here apart from the scroll position, so whatever the screen shows comes from the state
 * passed in.
 */
package com.jaldavex.feature.referral.ui.referral.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.jaldavex.compose.extensions.TextContent
import com.jaldavex.compose.extensions.testTag
import com.jaldavex.feature.referral.ui.referral.ReferralViewState

import com.jaldavex.tactics.buttons.ButtonDecoration
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.tactics.separators.Separator

import strings.stringResource
import theme.CornerRadius
import theme.IconSize
import theme.Spacing
import theme.bodyStyle
import theme.captionStyle
import theme.cardBackground
import theme.codeCellBackground
import theme.codeCellText
import theme.headerBackground
import theme.headlineStyle
import theme.onHeader
import theme.screenBackground
import theme.textPrimary
import theme.textSecondary
import theme.titleStyle

/**
 * The two boolean flags on the state decide whether the disclaimer text and the referral-center
 * button appear; the header, the conditions card and the share button are drawn in every case.
 */
@Composable
fun ReferralDetailView(
    state: ReferralViewState.ReferralDetailViewState,
    onCopyCodeClicked: () -> Unit,
    onQrCodeClicked: () -> Unit,
    onShareCodeClicked: () -> Unit,
    onReferralCenterClicked: () -> Unit,
) {
    // fillMaxSize comes before verticalScroll so the scroll container is bounded by the screen
    // while its children are measured with unbounded height; content taller than the screen then
    // scrolls, and children cannot fill or weight the vertical space.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.screenBackground)
            .verticalScroll(rememberScrollState())
    ) {
        // The header receives only the fields it draws rather than the whole state; copyText,
        // copyIcon, qrText and qrIcon are Int resource ids that it turns into labels and button
        // icons.
        Header(
            reward = state.reward,
            code = state.code,
            copyText = state.copyText,
            copyIcon = state.copyIcon,
            onCopyCodeClicked = onCopyCodeClicked,
            qrText = state.qrText,
            qrIcon = state.qrIcon,
            onQrCodeClicked = onQrCodeClicked,
        )
        // Shown only when hasFreebetDisclaimer is true, with a small start and top padding so it
        // sits close under the header.
        if (state.hasFreebetDisclaimer) {
            Text(
                text = stringResource(resources.R.string.referral_freebets_disclaimer, "* cr\u00e9dits de jeu non retirables"),
                modifier = Modifier.padding(start = Spacing.Small.size, top = Spacing.Xsmall.size),
                color = MaterialTheme.colors.textSecondary,
                style = captionStyle
            )
        }
        // Only the second and third condition texts are passed, and they fill the first and second
        // rows of the card in that order.
        Conditions(state.conditionsText2, state.conditionsText3)
        val buttonText = stringResource(resources.R.string.referral_share_code_button, "Partager mon code")
        // Always shown as the primary action; the Xxxlarge top padding leaves a wide gap between
        // it and the conditions card.
        ButtonWithText(
            onClick = onShareCodeClicked,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Spacing.Small.size,
                    top = Spacing.Xxxlarge.size,
                    end = Spacing.Small.size,
                    bottom = Spacing.Small.size
                ),
            text = buttonText,
            specs = ButtonSpecs(
                type = ButtonType.PRIMARY,
                size = ButtonSize.LARGE
            )
        )
        // Ghost-styled secondary action that keeps the share button's horizontal and bottom
        // padding but uses only an Xsmall top gap, so it sits just under the share button.
        if (state.isReferralCenterButtonVisible) {
            ButtonWithText(
                onClick = onReferralCenterClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Spacing.Small.size,
                        top = Spacing.Xsmall.size,
                        end = Spacing.Small.size,
                        bottom = Spacing.Small.size
                    ),
                text = stringResource(resources.R.string.referral_center_button, "Voir mes parrainages"),
                specs = ButtonSpecs(
                    type = ButtonType.GHOST,
                    size = ButtonSize.LARGE
                )
            )
        }
    }
}

/**
 * Draws a section title above a rounded card holding two condition rows, each an icon followed by
 * justified text, with a separator between the rows.
 */
@Composable
private fun Conditions(conditionsText2: AnnotatedString, conditionsText3: AnnotatedString) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Spacing.Small.size, top = Spacing.Large.size, end = Spacing.Small.size)
    ) {
        Text(
            text = stringResource(resources.R.string.referral_conditions_title, "Conditions"),
            color = MaterialTheme.colors.textSecondary,
            style = titleStyle
        )
        // Padding placed before background acts as a margin outside the rounded card, while the
        // padding placed after background insets the rows within the card's color.
        Column(
            modifier = Modifier
                .padding(top = Spacing.Small.size)
                .background(MaterialTheme.colors.cardBackground, RoundedCornerShape(CornerRadius.Large.size))
                .padding(horizontal = Spacing.Small.size, vertical = Spacing.Medium.size)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(icons.R.drawable.ic_first_condition),
                    contentDescription = "",
                    modifier = Modifier.size(IconSize.Medium.size)
                )
                Text(
                    text = conditionsText2,
                    modifier = Modifier.padding(start = Spacing.Medium.size),
                    color = MaterialTheme.colors.textPrimary,
                    textAlign = TextAlign.Justify,
                    style = bodyStyle
                )
            }
            Separator(modifier = Modifier.padding(top = Spacing.Medium.size))
            // The top padding here matches the separator's own top padding, so the separator sits
            // midway between the two rows.
            Row(
                modifier = Modifier.padding(top = Spacing.Medium.size),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(icons.R.drawable.ic_second_condition),
                    contentDescription = "",
                    modifier = Modifier.size(IconSize.Medium.size)
                )
                Text(
                    text = conditionsText3,
                    modifier = Modifier.padding(start = Spacing.Medium.size),
                    color = MaterialTheme.colors.textPrimary,
                    textAlign = TextAlign.Justify,
                    style = bodyStyle
                )
            }
        }
    }
}

/**
 * Builds the colored top block with every child centered horizontally: the reward headline, a
 * description, the code cells and a row holding the copy and QR buttons.
 */
@Composable
private fun Header(
    reward: TextContent,
    code: String,
    copyText: Int,
    copyIcon: Int,
    onCopyCodeClicked: () -> Unit,
    qrText: Int,
    qrIcon: Int,
    onQrCodeClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.headerBackground)
            .padding(
                start = Spacing.Medium.size,
                top = Spacing.Large.size,
                end = Spacing.Medium.size,
                bottom = Spacing.Xlarge.size
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // reward supplies both the annotated text and the inline content that fills its
        // placeholders, so both come from the same TextContent to stay matched.
        Text(
            text = reward.annotatedString,
            color = MaterialTheme.colors.onHeader,
            inlineContent = reward.inlineContent,
            style = headlineStyle
        )
        Text(
            text = stringResource(
                resources.R.string.referral_code_description,
                "Utilise ton code promo ci-dessous\npour parrainer tes potes"
            ),
            modifier = Modifier.padding(top = Spacing.Small.size),
            color = MaterialTheme.colors.onHeader,
            textAlign = TextAlign.Center,
            style = bodyStyle
        )

        // At most one 40dp cell per code character plus the spacing between them
        val codeMaxWidth = 40.dp * code.length + Spacing.Xxsmall.size * (code.length - 1)
        // widthIn caps the row at codeMaxWidth, and because every cell has weight 1 the cells
        // split the available width equally; for a six-character code the row is at most 240dp
        // plus five Xxsmall gaps, so each cell is at most 40dp wide and narrows on screens that
        // cannot fit that. The parent column's centered alignment keeps the capped row in the
        // middle.
        Row(
            modifier = Modifier
                .padding(top = Spacing.Large.size)
                .widthIn(max = codeMaxWidth),
            horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.size, Alignment.CenterHorizontally)
        ) {
            // Each character becomes its own cell, so an n-character code gives n cells;
            // background comes first in the modifier chain so it paints the whole 70dp-high
            // weighted cell, and wrapContentHeight then lets the text keep its own height,
            // centered vertically in that cell.
            code.forEach { char ->
                Text(
                    text = char.toString(),
                    modifier = Modifier
                        .background(
                            MaterialTheme.colors.codeCellBackground,
                            RoundedCornerShape(CornerRadius.Medium.size)
                        )
                        .height(70.dp)
                        .weight(1f)
                        .wrapContentHeight(),
                    color = MaterialTheme.colors.codeCellText,
                    textAlign = TextAlign.Center,
                    style = headlineStyle
                )
            }
        }

        // Neither button sets a width, so each keeps its content width and the pair is centered by
        // the parent column.
        Row(
            modifier = Modifier.padding(top = Spacing.Large.size)
        ) {
            // Both the label and the icon come from ids held in the state, so they can change
            // without touching this layout.
            ButtonWithText(
                onClick = onCopyCodeClicked,
                text = stringResource(copyText, "Copier mon code"),
                specs = ButtonSpecs(
                    type = ButtonType.GHOST_ALT,
                    decoration = ButtonDecoration.Icon(copyIcon)
                )
            )
            // testTag gives this button the fixed tag ReferralScanMyCodeButton so it can be found
            // by that tag; any lookup by that string breaks if it changes.
            ButtonWithText(
                onClick = onQrCodeClicked,
                modifier = Modifier.testTag("ReferralScanMyCodeButton"),
                text = stringResource(qrText, "Scanne mon code"),
                specs = ButtonSpecs(
                    type = ButtonType.GHOST_ALT,
                    decoration = ButtonDecoration.Icon(qrIcon)
                ),
            )
        }
    }
}
