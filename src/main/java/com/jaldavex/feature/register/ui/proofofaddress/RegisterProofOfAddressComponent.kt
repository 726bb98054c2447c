/*
 * Renders the registration step where the user chooses how to confirm their address: by sending a
 * proof document or by receiving a code by mail, with optional next and skip buttons and a
 * confirmation modal. RegisterProofOfAddressComponent collects the view model's state and passes
 * it, with two callbacks, to the private RegisterProofOfAddressView. That view lays out the screen
 * and sends each tap back to the view model as a ProofOfAddressEvent or a ReplaceOldAddressEvent.
 * Option draws one tappable card. Apart from scroll and interaction sources, everything shown
 * comes from RegisterProofOfAddressViewState, so the view model alone decides visibility, enabling
 * and dimming.
 */
package com.jaldavex.feature.register.ui.proofofaddress

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.sp
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.documents.ui.identity.DocumentsIdentityTag
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ButtonStyle
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates.ModalViewState
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.tags.Tag
import config.ResourceIds
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import theme.body14Medium
import theme.body16Regular
import theme.bodyText
import theme.cardBackground
import theme.cardTitle
import theme.headline28Semibold
import theme.headlineText
import theme.iconTint
import theme.screenBackground
import theme.title16Semibold
import strings.stringResourceWithPreview as translatedString

@Composable
fun RegisterProofOfAddressComponent(viewModel: RegisterProofOfAddressViewModel) {
    // Delegating with by reads the current value on each access, so every new view state emitted
    // by the view model recomposes the screen with it.
    val state by viewModel.viewStatesAsState()
    // Screen taps and modal taps travel on separate channels: handleViewAction receives
    // ProofOfAddressEvent, while handleDialogAction receives ReplaceOldAddressEvent.
    RegisterProofOfAddressView(
        state = state,
        onAction = viewModel::handleViewAction,
        onModalAction = viewModel::handleDialogAction,
    )
}

@Composable
private fun Option(
    name: String,
    description: String,
    tag: DocumentsIdentityTag,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // Remembered so the same interaction source survives recompositions and the ripple's pressed
    // state is not reset while the card redraws.
    val interactionSource = remember { MutableInteractionSource() }

    // Modifier order matters here: clip comes before background and clickable, so both the card
    // colour and the ripple are cut to the rounded shape. The caller's modifier is appended last
    // with then, after the whole built-in chain.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = ExtendedSpacing.Medium.value)
            .clip(RoundedCornerShape(Spacing.Medium.value))
            .background(MaterialTheme.colors.cardBackground)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled,
                role = Role.Button,
                onClick = onClick,
            )
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text column all remaining width, leaving the chevron at its natural
        // size at the right edge even when the description wraps.
        Column(
            modifier = Modifier
                .padding(ExtendedSpacing.Medium.value)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxsmall.value),
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the WithTag variant draws a tag above the name; any other DocumentsIdentityTag
            // value shows nothing in that slot.
            if (tag is DocumentsIdentityTag.WithTag) {
                Tag(viewState = tag.tagViewState)
            }
            Text(
                text = name,
                color = MaterialTheme.colors.cardTitle,
                lineHeight = 20.sp,
                style = title16Semibold()
            )
            Text(
                text = description,
                color = MaterialTheme.colors.bodyText,
                lineHeight = 20.sp,
                style = body14Medium()
            )
        }
        // The chevron is decorative, so its content description is null; the row itself carries
        // Role.Button for accessibility.
        Icon(
            painterResource(ResourceIds.chevronLineRight),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = ExtendedSpacing.Small.value),
            tint = MaterialTheme.colors.iconTint,
        )
    }
}

@Composable
private fun RegisterProofOfAddressView(
    state: RegisterProofOfAddressViewState,
    onAction: (ProofOfAddressEvent) -> Unit,
    onModalAction: (ReplaceOldAddressEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The controller can be null when none is available, hence the safe call below.
    val keyboardController = LocalSoftwareKeyboardController.current
    // SideEffect runs after every successful composition and recomposition, so the keyboard is
    // hidden each time this view redraws, not only on first display.
    SideEffect {
        keyboardController?.hide()
    }

    RegisterStepAnimatorContainer {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.screenBackground)
                .padding(horizontal = ExtendedSpacing.Medium.value)
                .withTestTag("RegisterProofOfAddressContainer"),
        ) {
            // The weighted inner column takes whatever height the buttons leave and scrolls on its
            // own, so the next and skip buttons stay at the bottom while the title and options
            // scroll.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f),
            ) {
                Text(
                    text = translatedString(RegisterStrings.proofOfAddressTitle, "Confirm your address"),
                    modifier = Modifier.padding(top = ExtendedSpacing.Xxlarge.value),
                    color = MaterialTheme.colors.headlineText,
                    style = headline28Semibold(),
                )

                Text(
                    text = translatedString(
                        RegisterStrings.proofOfAddressSubtitle,
                        "To validate your account we have to confirm your address",
                    ),
                    modifier = Modifier.padding(top = ExtendedSpacing.Xxsmall.value),
                    color = MaterialTheme.colors.bodyText,
                    style = body16Regular,
                )

                // contentAlpha only dims both options visually; whether they react to taps is
                // decided separately by isMediumClickable.
                Column(
                    modifier = Modifier
                        .padding(top = ExtendedSpacing.Xsmall.value)
                        .alpha(state.contentAlpha),
                ) {
                    // Both option cards and the skip button read the same isMediumClickable flag,
                    // so the view model turns them on or off together.
                    Option(
                        name = translatedString(RegisterStrings.proofOfAddressSendTitle, "Send a proof of address"),
                        description = translatedString(
                            RegisterStrings.proofOfAddressSendDescription,
                            "Your account will be validated quickly",
                        ),
                        tag = state.proofOfAddressTag,
                        onClick = {
                            onAction(ProofOfAddressEvent.SendPoaClicked.INSTANCE)
                        },
                        enabled = state.isMediumClickable,
                        modifier = Modifier.withTestTag("RegisterPoaSendPoa"),
                    )
                    // The two separators each take weight 1f, splitting the width left over by the
                    // text equally, which keeps the text centred between two lines.
                    Row(
                        modifier = Modifier.padding(top = ExtendedSpacing.Medium.value),
                        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.value),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Separator(modifier = Modifier.weight(1f))
                        Text(
                            text = translatedString(RegisterStrings.proofOfAddressOr, "Ou"),
                            color = MaterialTheme.colors.headlineText,
                            style = body14Medium(),
                        )
                        Separator(modifier = Modifier.weight(1f))
                    }
                    Option(
                        name = translatedString(RegisterStrings.proofOfAddressMailTitle, "Validate your account by mail"),
                        description = translatedString(
                            RegisterStrings.proofOfAddressMailDescription,
                            "You'll received a code\nby mail in 4 open days",
                        ),
                        tag = state.mailVerificationTag,
                        onClick = {
                            onAction(ProofOfAddressEvent.MailboxClicked.INSTANCE)
                        },
                        enabled = state.isMediumClickable,
                        modifier = Modifier.withTestTag("RegisterPoaMailbox"),
                    )
                }
            }

            // Next and skip visibility are independent flags, so the screen can show either
            // button, both (next above skip) or neither.
            if (state.isNextButtonVisible) {
                // Unlike the skip button, this button is given no enabled value, so
                // isMediumClickable does not affect it and it follows Button's own default.
                Button(
                    onClick = {
                        onAction(ProofOfAddressEvent.NextButtonClicked.INSTANCE)
                    },
                    modifier = Modifier
                        .padding(top = ExtendedSpacing.Xsmall.value, bottom = ExtendedSpacing.Medium.value)
                        .padding(horizontal = ExtendedSpacing.Medium.value)
                        .fillMaxWidth()
                        .withTestTag("RegisterNextButton"),
                    text = translatedString(RegisterStrings.nextStep, "Next step"),
                    specs = ButtonSpecs(
                        type = ButtonType.PRIMARY,
                    ),
                )
            }

            if (state.isSkipButtonVisible) {
                // The ghost style marks skipping as the secondary action, and it is disabled
                // together with the option cards.
                Button(
                    onClick = {
                        onAction(ProofOfAddressEvent.SkipButtonClicked.INSTANCE)
                    },
                    modifier = Modifier
                        .padding(top = ExtendedSpacing.Xsmall.value, bottom = ExtendedSpacing.Medium.value)
                        .padding(horizontal = ExtendedSpacing.Medium.value)
                        .fillMaxWidth()
                        .withTestTag("RegisterSkipButton"),
                    text = translatedString(RegisterStrings.doItLater, "Do it later"),
                    specs = ButtonSpecs(
                        type = ButtonType.GHOST,
                    ),
                    enabled = state.isMediumClickable,
                )
            }
        }
    }

    // The modal sits outside the animator container and appears only while
    // modalViewState.isDisplayed is true. Its texts are resolved from the resource ids held in the
    // state, with the English literals as fallbacks.
    if (state.modalViewState.isDisplayed) {
        // The up button sends ReplaceOldAddressClicked. The down button and a dismiss request both
        // send CloseClicked, so the view model cannot tell closing by button from dismissing the
        // modal.
        BasicModal(
            modalViewState = ModalViewState(
                title = translatedString(state.modalViewState.titleResId, "Proof of address already sent"),
                message = AnnotatedString(
                    translatedString(
                        state.modalViewState.messageResId,
                        "You already sent us your proof. If you re-send an proof of address we'll delete the old one.",
                    ),
                ),
                upButton = ButtonUiModel.ModalButtonData(
                    text = translatedString(state.modalViewState.resendBtnResId, "Send a new proof"),
                ),
                downButtonStyle = ButtonStyle.Ghost(
                    text = translatedString(state.modalViewState.closeBtnResId, "Close"),
                ),
            ),
            onUpButtonClick = {
                onModalAction(ReplaceOldAddressEvent.ReplaceOldAddressClicked.INSTANCE)
            },
            onDownButtonClick = {
                onModalAction(ReplaceOldAddressEvent.CloseClicked.INSTANCE)
            },
            onDismissRequest = {
                onModalAction(ReplaceOldAddressEvent.CloseClicked.INSTANCE)
            },
        )
    }
}
