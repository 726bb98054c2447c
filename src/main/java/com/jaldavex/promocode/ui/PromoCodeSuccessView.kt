/*
 * Renders the promo code success state from a SuccessViewState. The message key is picked by
 * isFreebet, the amount is shown as given, and the button's click goes straight to
 * onSuccessButtonClicked with no handling here.
 */
package com.jaldavex.promocode.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import designsystem.bodyText
import designsystem.bodyTextStyle
import designsystem.body16Medium
import designsystem.screenBackground
import designsystem.textPrimary
import resources.ErrorMessage
import resources.stringResourceWithPreview
import theme.BaseSpacing as Spacing

/**
 * Covers the input once a code is redeemed: the credited amount, whether it came as a freebet, and
 * one button that closes the screen. Draws nothing while the state is not visible.
 */
@Composable
internal fun PromoCodeSuccessView(
    state: PromoCodeViewState.SuccessViewState,
    onSuccessButtonClicked: () -> Unit,
) {
    // Returning early composes nothing, so not even the screen background is drawn while isVisible
    // is false.
    if (!state.isVisible) return
    // The column fills the available space and paints the screen background. Its three children
    // are centred vertically with Spacing.Medium between them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.screenBackground)
            .padding(Spacing.Small.dp),
        verticalArrangement = Arrangement.spacedBy(Spacing.Medium.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The key is successFreebet when isFreebet is true and successAmount otherwise. Each text
        // goes through stringResourceWithPreview with a literal as its second argument.
        Text(
            text = stringResourceWithPreview(
                if (state.isFreebet) ErrorMessage.successFreebet else ErrorMessage.successAmount,
                "Code promo valid\u00e9",
            ),
            color = MaterialTheme.colors.bodyText,
            style = bodyTextStyle,
            textAlign = TextAlign.Center,
        )
        // The amount string is displayed exactly as received.
        Text(
            text = state.amount,
            color = MaterialTheme.colors.textPrimary,
            style = body16Medium(),
            textAlign = TextAlign.Center,
        )
        // A large primary button stretched to full width. Its label comes from
        // ErrorMessage.successButtonLabel.
        ButtonWithText(
            text = stringResourceWithPreview(ErrorMessage.successButtonLabel, "Fermer"),
            specs = ButtonSpecs(
                type = ButtonType.PRIMARY,
                size = ButtonSize.LARGE,
            ),
            modifier = Modifier.fillMaxWidth(),
            onClick = onSuccessButtonClicked,
        )
    }
}
