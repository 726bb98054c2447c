/*
 * Renders the postal proof-of-address registration step with Jetpack Compose: a header, a card
 * showing the address to mail to, and a confirm button. The public composable collects view states
 * from the view model and hands them, with the view model's onAction, to a stateless private view.
 * That view only reads state and sends PostalCodeEvents back: the card's edit button sends
 * PostalCodeBack and the confirm button sends PostalCodeSubmit. The soft keyboard is hidden
 * whenever the screen composes.
 */
package com.jaldavex.feature.register.ui.proofofaddress.postal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.separators.SeparatorType
import theme.ExtendedSpacing
import theme.Radius
import app.ui.colors.Typography
import theme.cardBackground
import theme.screenBackground
import theme.textPrimary
import theme.textSecondary
import resources.stringResourceWithPreview

/**
 * Stacks the display name and address lines in a rounded card, then an edit button below a light
 * separator. The caller's modifier is chained after the card's own padding, so it acts inside the
 * card rather than replacing its look.
 */
@Composable
private fun Address(
    state: RegisterProofOfAddressPostalViewState,
    onModifyClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Reused both as the gap above the card and as the edit button's horizontal inset.
    val gridMedium = ExtendedSpacing.Medium.size
    // Modifier order matters here: the top padding comes before the clip and background, so the
    // gap stays outside the card. The Small padding comes after the background, so it insets the
    // content inside the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = gridMedium)
            .clip(RoundedCornerShape(Radius.Medium.value))
            .background(MaterialTheme.colors.cardBackground)
            .padding(ExtendedSpacing.Small.size)
            .then(modifier),
        verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.size),
    ) {
        Text(
            text = state.displayName,
            color = MaterialTheme.colors.textPrimary,
            style = Typography.body16Regular(),
        )
        Text(
            text = state.addressLine1,
            color = MaterialTheme.colors.textPrimary,
            style = Typography.body16Medium(),
        )
        if (state.addressLine2.isNotBlank()) {
            Text(
                text = state.addressLine2,
                color = MaterialTheme.colors.textPrimary,
                style = Typography.body16Medium(),
            )
        }
        Text(
            text = state.addressLine3,
            color = MaterialTheme.colors.textPrimary,
            style = Typography.body16Medium(),
        )
        Separator(
            modifier = Modifier.padding(vertical = ExtendedSpacing.Xxsmall.size),
            type = SeparatorType.LIGHT
        )
        // This inset adds to the card's Small padding, so the button sits narrower than the
        // address text.
        val editModifier = Modifier
            .padding(horizontal = gridMedium)
            .fillMaxWidth()
            .withTestTag("RegisterEditButton")
        ButtonWithText(
            text = stringResourceWithPreview(RegisterStrings.editAddressLabel, "Edit my address"),
            modifier = editModifier,
            onClick = onModifyClick,
            specs = ButtonSpecs(
                type = ButtonType.GHOST,
            )
        )
    }
}

/**
 * Reading the state through the delegate makes this recompose whenever a new view state arrives.
 * The bound onAction reference is the only route for events back to the view model.
 */
@Composable
fun RegisterProofOfAddressPostalComponent(
    viewModel: RegisterProofOfAddressPostalViewModel,
) {
    val state by viewModel.viewStatesAsState()
    RegisterProofOfAddressView(
        state = state,
        onAction = viewModel::onAction,
    )
}

@Composable
private fun RegisterProofOfAddressView(
    state: RegisterProofOfAddressPostalViewState,
    onAction: (PostalCodeEvents) -> Unit
) {
    // This can be null when no keyboard controller is available, so the call below uses a safe
    // call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on the controller, so the same lambda is kept across recompositions until the
    // controller instance changes.
    val handleClose: () -> Unit = remember(keyboardController) {
        {
            keyboardController?.hide()
        }
    }
    // Hides the soft keyboard after every composition of this screen
    SideEffect(handleClose)
    RegisterStepAnimatorContainer {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.screenBackground)
                .padding(horizontal = ExtendedSpacing.Medium.size)
                .withTestTag("RegisterProofOfAddressPostalContainer")
        ) {
            // weight(1F) gives this scrolling column only the height left after the confirm button
            // is measured. Long content therefore scrolls while the button stays pinned at the
            // bottom.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1F)
            ) {
                Text(
                    text = stringResourceWithPreview(
                        RegisterStrings.validateAccountByMailHeader,
                        "Validate your account by mail"
                    ),
                    modifier = Modifier.padding(top = ExtendedSpacing.Xxlarge.size),
                    color = MaterialTheme.colors.textPrimary,
                    style = Typography.title22Regular(),
                )
                Text(
                    text = stringResourceWithPreview(
                        RegisterStrings.validateAccountByMailSubHeader,
                        "To validate your account we have to sent you an activation code by mail"
                    ),
                    modifier = Modifier.padding(top = ExtendedSpacing.Xxsmall.size),
                    color = MaterialTheme.colors.textSecondary,
                    style = Typography.body16Medium(),
                )
                Column(modifier = Modifier.padding(top = ExtendedSpacing.Xsmall.size)) {
                    // Tapping edit on the card is reported as PostalCodeBack rather than as a
                    // separate edit event.
                    Address(state, { onAction(PostalCodeEvents.PostalCodeBack.INSTANCE) })
                }
            }
            // These Medium start and end insets stack on the container's Medium horizontal
            // padding, so the button is indented twice.
            val confirmModifier = Modifier
                .padding(
                    start = ExtendedSpacing.Medium.size,
                    top = ExtendedSpacing.Xsmall.size,
                    end = ExtendedSpacing.Medium.size,
                    bottom = ExtendedSpacing.Medium.size
                )
                .fillMaxWidth()
                .withTestTag("RegisterNextButton")
            // Every tap sends the singleton PostalCodeSubmit. There is no enabled or loading check
            // here.
            ButtonWithText(
                text = stringResourceWithPreview(RegisterStrings.confirmLabel, "Confirm"),
                specs = ButtonSpecs(
                    type = ButtonType.PRIMARY,
                ),
                modifier = confirmModifier,
                onClick = { onAction(PostalCodeEvents.PostalCodeSubmit.INSTANCE) },
            )
        }
    }
}
