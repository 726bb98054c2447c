/*
 * Renders an IBAN entry screen in Jetpack Compose from a view state held by a view model, and
 * sends user actions back to it. The public entry point collects the view state and passes it,
 * with three callbacks, into a layered view: a bottom sheet wraps an action sheet, which wraps the
 * screen content. The content stacks a header, an optional spinner, an optional scrollable form
 * made of card sections, a submit button and an optional second button, each shown according to a
 * flag on the view state. Private helpers give the cards one shared styling and the list items one
 * icon-and-text row.
 */
package com.jaldavex.documents.ui.bankaccount

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.compose.actionsheet.ActionSheetView
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.documents.ui.DocumentsUiEvent
import com.jaldavex.documents.ui.DocumentsUiState
import com.jaldavex.documents.ui.DocumentsBottomSheetView
import com.jaldavex.iban.ui.IbanComponent
import com.jaldavex.tactics.buttons.ButtonFromViewState
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.toolbar.TitleHeaderComponent
import config.ResourceIds
import designsystem.CornerRadius
import theme.IconSize
import theme.Spacing
import designsystem.bodyTextStyle
import designsystem.captionTextStyle
import designsystem.cardBackgroundColor
import designsystem.errorColor
import designsystem.primaryTextColor
import designsystem.progressColor
import designsystem.secondaryTextColor
import designsystem.successColor
import designsystem.surfaceColor
import designsystem.titleTextStyle
import designsystem.warningColor
import designsystem.warningTextColor
import localization.localizedString
import strings.StringIds

@Composable
fun DocumentsBankAccountComponent(viewModel: DocumentsBankAccountViewModel) {
    // Reading through the `by` delegate makes this composable recompose whenever the returned
    // state changes, so the latest view state is always what is passed down.
    val viewState by viewModel.viewStatesAsState()
    // Both onAction and onActionSheetAction use the reference viewModel::handleAction, which
    // resolves to a different overload for each parameter type: one taking BankAccountEvent and
    // one taking DocumentsUiState.
    BankAccountView(
        viewState = viewState,
        onAction = viewModel::handleAction,
        onActionSheetAction = viewModel::handleAction,
        onBottomSheetAction = viewModel::handleSheetAction,
    )
}

/**
 * Nests the screen inside two overlay hosts, bottom sheet outermost, then action sheet, with the
 * screen content innermost; each host gets its own part of the view state and its own callback.
 */
@Composable
private fun BankAccountView(
    viewState: DocumentsBankAccountViewState,
    onAction: (BankAccountEvent) -> Unit,
    onActionSheetAction: (DocumentsUiState) -> Unit,
    onBottomSheetAction: (DocumentsUiEvent) -> Unit,
) {
    DocumentsBottomSheetView(
        viewState = viewState.bottomSheetViewState,
        onAction = onBottomSheetAction,
    ) {
        // onHide reports the action sheet being dismissed by sending
        // DocumentsUiStateLoading.instance through the same callback that receives the sheet's
        // actions.
        ActionSheetView(
            viewState = viewState.actionSheetViewState,
            onAction = onActionSheetAction,
            onHide = { onActionSheetAction(DocumentsUiState.DocumentsUiStateLoading.instance) },
        ) {
            IbanScreenContent(
                viewState = viewState,
                onAction = onAction,
            )
        }
    }
}

@Composable
private fun IbanScreenContent(
    viewState: DocumentsBankAccountViewState,
    onAction: (BankAccountEvent) -> Unit,
) {
    // The spinner box and the form column both use weight(1f), so they split whatever height the
    // header and buttons leave; if isLoading and isIbanFormDisplayed are both true, each takes
    // half of that space.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colors.surfaceColor)
            .withTestTag("DocumentsBankContainerView"),
    ) {
        TitleHeaderComponent(
            onLeftButtonClick = { onAction(BankAccountEvent.BackClicked) },
        )
        // This check and the form check below are separate ifs, not if/else, so the spinner and
        // the form can appear together or both be absent.
        if (viewState.isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = MaterialTheme.colors.progressColor)
            }
        }
        if (viewState.isIbanFormDisplayed) {
            // The form takes its height from the weight and scrolls inside it, so the submit and
            // second buttons stay pinned below it rather than scrolling away.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(
                        start = Spacing.Small.value,
                        top = Spacing.Medium.value,
                        end = Spacing.Small.value,
                        bottom = Spacing.Xxsmall.value,
                    ),
            ) {
                Text(
                    text = localizedString(StringIds.addIbanTitle, "Ajout de ton IBAN"),
                    color = MaterialTheme.colors.secondaryTextColor,
                    style = titleTextStyle,
                )
                Section {
                    Text(
                        text = localizedString(
                            StringIds.ibanQuestion,
                            "Quel est ton IBAN ? Nous en avons besoin pour te verser tes gains.",
                        ),
                        color = MaterialTheme.colors.secondaryTextColor,
                        style = bodyTextStyle,
                    )
                    // Each edit is wrapped in IbanValueChanged and handed to onAction; what the
                    // field shows comes from viewState.ibanViewState.
                    IbanComponent(
                        modifier = Modifier
                            .padding(top = Spacing.Medium.value)
                            .withTestTag("DocumentsBankIbanFieldView"),
                        viewState = viewState.ibanViewState,
                        onValueChange = { value ->
                            BankAccountEvent.IbanValueChanged(value)
                                .also(onAction)
                        },
                        onEndDecorationClick = {
                            if (!viewState.isSendIbanButtonLoading) {
                                // Forwards the end-decoration action only when the submit is not
                                // loading and the state supplies an action; a null action means a
                                // tap does nothing.
                                viewState.onBankAccountEndDecorationClickAction?.also(onAction)
                            }
                        },
                    )
                    // The warning row is an icon followed by caption text, tinted with the warning
                    // colours and indented by Xxsmall from the icon.
                    if (viewState.isIbanWarningMessageVisible) {
                        Row(
                            modifier = Modifier.padding(top = Spacing.Small.value),
                        ) {
                            Icon(
                                painter = painterResource(id = ResourceIds.infoIcon),
                                contentDescription = null,
                                modifier = Modifier.size(IconSize.Medium.value),
                                tint = warningColor(MaterialTheme.colors),
                            )
                            Text(
                                text = localizedString(
                                    StringIds.ibanWarning,
                                    "Attention, tu ne pourras pas modifier ton IBAN plus tard",
                                ),
                                modifier = Modifier.padding(start = Spacing.Xxsmall.value),
                                color = warningTextColor(MaterialTheme.colors),
                                style = captionTextStyle(),
                            )
                        }
                    }
                }
                // The click sends the requested new expansion value, the inverse of the current
                // one, so collapsed (false) sends HowToFindRibCardClicked(true); the card only
                // opens once a new state with isHowToFindRibCardExpanded set arrives. Ripple is
                // turned off by indication = null, and the clip keeps the click area within the
                // rounded corners.
                if (viewState.isHowToFindRibSectionVisible) {
                    // The whole card toggles the expanded state of the help list.
                    Section(
                        modifier = Modifier
                            .clip(RoundedCornerShape(CornerRadius.Xlarge.value))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                role = Role.Button,
                                onClick = {
                                    onAction(
                                        BankAccountEvent.HowToFindRibCardClicked(
                                            !viewState.isHowToFindRibCardExpanded,
                                        ),
                                    )
                                },
                            ),
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            Icon(
                                painter = painterResource(id = ResourceIds.helpIcon),
                                contentDescription = null,
                                modifier = Modifier.size(IconSize.Medium.value),
                                tint = MaterialTheme.colors.primaryTextColor,
                            )
                            Text(
                                text = localizedString(StringIds.howToFindRibTitle, "Comment obtenir le document"),
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(horizontal = Spacing.Xsmall.value),
                                color = MaterialTheme.colors.secondaryTextColor,
                                style = bodyTextStyle,
                            )
                            // The trailing chevron-style icon's resource id comes from the view
                            // state, so the state decides which icon matches expanded or
                            // collapsed.
                            Icon(
                                painter = painterResource(id = viewState.howToFindRibCardIcon),
                                contentDescription = null,
                                modifier = Modifier.size(IconSize.Medium.value),
                                tint = MaterialTheme.colors.primaryTextColor,
                            )
                        }
                        // When expanded, three help items follow the title row, each with the info
                        // icon and a top gap of Xsmall.
                        if (viewState.isHowToFindRibCardExpanded) {
                            HowToFindRibItemView(
                                localizedString(
                                    StringIds.howToFindRibOnline,
                                    "Sur le site internet de ta banque, en cas d\u2019acc\u00e8s aux services en ligne",
                                ),
                            )
                            HowToFindRibItemView(
                                localizedString(
                                    StringIds.howToFindRibStatement,
                                    "Sur ton relev\u00e9 de compte bancaire",
                                ),
                            )
                            HowToFindRibItemView(
                                localizedString(
                                    StringIds.howToFindRibCounter,
                                    "Au guichet de ta banque ou via les distributeurs automatiques de billets de ta banque",
                                ),
                            )
                        }
                    }
                }
                // The requirement and not-accepted sections are each shown independently by their
                // own flag, in a card holding a single item.
                if (viewState.isRibRequirementDataSectionVisible) {
                    Section {
                        RibRequirementDataItemView(localizedString(StringIds.ribRequirementData, ""))
                    }
                }
                if (viewState.isRibNotAcceptedDocumentsSectionVisible) {
                    Section {
                        NotAcceptedDocumentsItemView(localizedString(StringIds.notAcceptedDocuments, ""))
                    }
                }
            }
        }
        // The submit button is shown whether or not the form or spinner is visible; its enabled
        // and loading looks come from the state, and taps while loading are dropped here as well.
        ButtonFromViewState(
            onClick = {
                if (!viewState.isSendIbanButtonLoading) {
                    BankAccountEvent.SubmitClicked.also(onAction)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.Small.value, vertical = Spacing.Medium.value)
                .withTestTag("DocumentsBankValidateIbanAndSendBankAccountButtonView"),
            viewState = ButtonViewState(
                text = AnnotatedString(localizedString(StringIds.selectDocument, "S\u00e9lectionner le document")),
                enabled = viewState.isSendIbanButtonEnabled,
                loading = viewState.isSendIbanButtonLoading,
            ),
        )
        // The second button's label is a fixed text rather than a localized one, and unlike submit
        // its click is not guarded by the loading flag.
        if (viewState.isEasyPeasyButtonDisplayed) {
            ButtonFromViewState(
                onClick = {
                    BankAccountEvent.ScanCardClicked.also(onAction)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Spacing.Small.value,
                        end = Spacing.Small.value,
                        bottom = Spacing.Medium.value,
                    ),
                viewState = ButtonViewState(
                    text = AnnotatedString("Easy Peasy"),
                    enabled = viewState.isEasyPeasyButtonEnabled,
                ),
            )
        }
    }
}

/**
 * Applies the vertical padding before the caller's modifier, so the gap between cards stays
 * outside any clip or click area the caller adds; then full width, a Large rounded background and
 * Small inner padding. A caller's clip with a different radius, as the help card uses Xlarge, sets
 * the click bounds but not the drawn background shape.
 */
@Composable
private fun Section(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(vertical = Spacing.Small.value)
            .then(modifier)
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.cardBackgroundColor,
                shape = RoundedCornerShape(CornerRadius.Large.value),
            )
            .padding(Spacing.Small.value),
    ) {
        content()
    }
}

/**
 * The three item variants differ only in icon and tint; each adds the same Xsmall top gap above
 * its row.
 */
@Composable
private fun HowToFindRibItemView(text: String) {
    IbanItemView(
        modifier = Modifier.padding(top = Spacing.Xsmall.value),
        iconId = ResourceIds.infoIcon,
        text = text,
        iconTint = MaterialTheme.colors.primaryTextColor,
    )
}

@Composable
private fun RibRequirementDataItemView(text: String) {
    // Uses the valid icon with the success colour to mark data the document must contain.
    IbanItemView(
        modifier = Modifier.padding(top = Spacing.Xsmall.value),
        iconId = ResourceIds.validIcon,
        text = text,
        iconTint = successColor(MaterialTheme.colors),
    )
}

@Composable
private fun NotAcceptedDocumentsItemView(text: String) {
    // Uses the invalid icon with the error colour to mark documents that are refused.
    IbanItemView(
        modifier = Modifier.padding(top = Spacing.Xsmall.value),
        iconId = ResourceIds.invalidIcon,
        text = text,
        iconTint = errorColor(MaterialTheme.colors),
    )
}

/**
 * Shared row for list items: a tinted icon, then secondary-coloured caption text.
 */
@Composable
private fun IbanItemView(
    modifier: Modifier = Modifier,
    iconId: Int,
    text: String,
    iconTint: Color,
) {
    Row(
        modifier = modifier,
    ) {
        // Padding is applied before size, so the Xsmall end gap sits outside the Medium icon box
        // and separates it from the text; a null contentDescription keeps accessibility services
        // from announcing the icon.
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier
                .padding(end = Spacing.Xsmall.value)
                .size(IconSize.Medium.value),
            tint = iconTint,
        )
        Text(
            text = text,
            color = MaterialTheme.colors.secondaryTextColor,
            style = captionTextStyle(),
        )
    }
}
