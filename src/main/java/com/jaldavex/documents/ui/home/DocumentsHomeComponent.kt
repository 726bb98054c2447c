/*
 * Renders the documents home screen in Compose from the view model's DocumentsHomeViewState and
 * sends user events back as ActivationCodeAction, PictureFlowBaseAction or DocumentsUiState.
 * DocumentsHomeComponent collects the state and passes it to DocumentsHomeView. That view wraps
 * everything in a bottom sheet and then an action sheet, whose screen content is
 * DocumentsHomeScreenContent. The content picks which sections to draw from boolean flags and
 * nested view states. Helper composables draw titles, status rows, document rows and the
 * no-proof-of-address block, and pass clicks up through one shared onAction callback. Every
 * visible change comes from a new view state; the only local state is the remembered scroll
 * position and a remembered list-item action.
 */
package com.jaldavex.documents.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.actionsheet.ActionSheetView
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.documents.ui.DocumentsUiState
import com.jaldavex.documents.ui.PictureFlowBaseAction
import com.jaldavex.feature.footer.ui.view.renderFooterScreen
import com.jaldavex.tactics.bottomsheet.BottomSheet
import com.jaldavex.tactics.bottomsheet.BottomSheetState2
import com.jaldavex.tactics.buttons.ButtonFromViewState
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.inputfields.InputMessage
import com.jaldavex.tactics.list.VerticalListItemAction
import com.jaldavex.tactics.list.VerticalListItem
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.tags.Tag
import com.jaldavex.toolbar.TitleHeaderComponent
import images.R as ImagesR
import localization.R
import resources.stringResourceWithPreview as stringResource
import theme.ExtendedSpacing
import theme.captionStyle
import theme.itemTitleStyle
import theme.loaderColor
import theme.sectionTitleStyle
import theme.sheetBodyStyle
import theme.textPrimary
import theme.textSecondary

/**
 * Reads the view model's state stream as Compose state through `by` delegation, so each new view
 * state recomposes DocumentsHomeView. The three callbacks are method references, so the view layer
 * receives functions rather than the view model.
 */
@Composable
internal fun DocumentsHomeComponent(viewModel: DocumentsHomeViewModel) {
    val viewState by viewModel.viewStatesAsState()

    DocumentsHomeView(
        viewState = viewState,
        onAction = viewModel::onAction,
        onActionSheetAction = viewModel::onActionSheetAction,
        onActionSheetItem = viewModel::handleAction,
    )
}

/**
 * Builds the screen body under both sheets. displayLoader and displayData are checked one after
 * the other with no else between them, so each flag alone decides whether its part is drawn. The
 * modal is handled after the main column.
 */
@Composable
private fun DocumentsHomeScreenContent(
    viewState: DocumentsHomeViewState,
    onAction: (ActivationCodeAction) -> Unit,
    onActionSheetAction: (PictureFlowBaseAction) -> Unit,
) {
    // Scoping to the view state lets the flags and nested states below be read as bare names such
    // as displayLoader or mandatoryDocuments.
    with(viewState) {
        Column(modifier = Modifier.fillMaxSize().withTestTag("DocumentsHomeContainer")) {
            // The header is drawn in every state, including while loading, and its left button
            // always sends NavigateBack.
            TitleHeaderComponent(
                onLeftButtonClick = { onAction(ActivationCodeAction.NavigateBack) },
            )
            if (displayLoader) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = MaterialTheme.colors.loaderColor)
                }
            }
            // rememberScrollState keeps the scroll offset across recompositions. The padding has
            // no bottom value, so the gap above the footer comes only from the footer's own top
            // padding.
            if (displayData) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(
                            start = ExtendedSpacing.Small.dp,
                            top = ExtendedSpacing.Xxsmall.dp,
                            end = ExtendedSpacing.Small.dp,
                        ),
                ) {
                    // Each status entry gets a test tag built from its automationTag, so UI tests
                    // can address rows one by one, for example "DocumentStatusContainer_" plus
                    // that tag.
                    if (displayDocumentsStatus) {
                        SectionTitle(
                            textId = R.string.documents_home_status_title,
                            preview = "Statut de mes documents",
                        )
                        Section(
                            modifier = Modifier
                                .padding(vertical = ExtendedSpacing.Small.dp),
                            paddingValues = PaddingValues(
                                horizontal = ExtendedSpacing.Small.dp,
                                vertical = ExtendedSpacing.Medium.dp,
                            ),
                            spacedBy = ExtendedSpacing.Small.dp,
                        ) {
                            documentsStatus.forEach { documentStatus ->
                                DocumentStatusItem(
                                    viewState = documentStatus,
                                    onAction = onAction,
                                    modifier = Modifier.withTestTag("DocumentStatusContainer_${documentStatus.automationTag}"),
                                )
                            }
                            // The expand button's icon comes from expandIconRes, so the view model
                            // chooses what it shows. A click always sends ShowAllDocuments,
                            // whatever that icon is.
                            if (expandButtonViewState.isExpandIconVisible) {
                                Button(
                                    onClick = {
                                        onAction(
                                            ActivationCodeAction.ShowAllDocuments,
                                        )
                                    },
                                    modifier = Modifier
                                        .align(Alignment.CenterHorizontally)
                                        .padding(top = ExtendedSpacing.Medium.dp)
                                        .withTestTag("DocumentStatusShowMoreButton"),
                                    model = ButtonModel(
                                        config = ButtonConfig(
                                            icon = expandButtonViewState.expandIconRes,
                                            type = IconButtonType.TERTIARY,
                                            size = ButtonSize2.MEDIUM,
                                        ),
                                    ),
                                )
                            }
                        }
                    }
                    // This branch excludes the rest: when the activation code state has display
                    // set, the mandatory, bank, no-proof and optional sections are all skipped,
                    // whatever their own flags say.
                    if (activationCodeViewState.display) {
                        SectionTitle(
                            textId = R.string.documents_home_proof_of_address_title,
                            preview = "Justificatif de domicile",
                            modifier = Modifier
                                .withTestTag("ActivationCodeTitle"),
                        )
                        ActivationCodeComponent(
                            activationCodeViewState = activationCodeViewState,
                            onAction = onAction,
                            modifier = Modifier
                                .padding(vertical = ExtendedSpacing.Small.dp),
                        )
                    } else {
                        // A separator is drawn under every mandatory item except the last. With
                        // three items, indexes 0 and 1 get one (0 < 2 and 1 < 2) and index 2 does
                        // not. Each item's test tag suffix is its list title.
                        if (displayMandatoryDocuments) {
                            SectionTitle(
                                textId = R.string.documents_home_mandatory_title,
                                preview = "Documents obligatoires",
                            )
                            Section(
                                modifier = Modifier
                                    .padding(vertical = ExtendedSpacing.Small.dp),
                                paddingValues = PaddingValues(horizontal = ExtendedSpacing.Small.dp),
                            ) {
                                mandatoryDocuments.forEachIndexed { index, documentItemViewState ->
                                    DocumentItem(
                                        documentItemViewState = documentItemViewState,
                                        showSeparator = index < mandatoryDocuments.size - 1,
                                        automationTagSuffix = documentItemViewState.verticalListItemViewState.title,
                                        onAction = onAction,
                                    )
                                }
                            }
                        }
                        // The bank section holds a single item, so it needs no separator, and its
                        // test tag suffix is fixed rather than taken from the item.
                        if (displayBankDocument) {
                            SectionTitle(
                                textId = R.string.documents_home_bank_title,
                                preview = "Pour pouvoir retirer tes gains, il nous faut",
                            )
                            Section(
                                modifier = Modifier
                                    .padding(vertical = ExtendedSpacing.Small.dp),
                                paddingValues = PaddingValues(horizontal = ExtendedSpacing.Small.dp),
                            ) {
                                DocumentItem(
                                    documentItemViewState = bankDocumentViewState,
                                    showSeparator = false,
                                    automationTagSuffix = "BankDocument",
                                    onAction = onAction,
                                )
                            }
                        }
                        // The no-proof-of-address title and section share the nested state's own
                        // display flag, not a top-level boolean.
                        if (noProofOfAddressSectionViewState.display) {
                            SectionTitle(
                                textId = R.string.documents_home_no_proof_of_address_title,
                                preview = "Tu ne possèdes pas de justificatif ",
                            )
                            NoProofOfAddressSection(
                                viewState = noProofOfAddressSectionViewState,
                                onAction = onAction,
                                modifier = Modifier.padding(vertical = ExtendedSpacing.Small.dp),
                            )
                        }
                        // The optional section mirrors the bank section: one item, no separator,
                        // and a fixed tag suffix.
                        if (displayOtherDocument) {
                            SectionTitle(
                                textId = R.string.documents_home_optional_title,
                                preview = "Documents optionnels",
                            )
                            Section(
                                modifier = Modifier
                                    .padding(vertical = ExtendedSpacing.Small.dp),
                                paddingValues = PaddingValues(horizontal = ExtendedSpacing.Small.dp),
                            ) {
                                DocumentItem(
                                    documentItemViewState = otherDocumentViewState,
                                    showSeparator = false,
                                    automationTagSuffix = "OptionalOtherDocument",
                                    onAction = onAction,
                                )
                            }
                        }
                    }
                    // The footer sits inside the scrolling data column after whichever branch ran,
                    // so it appears only when displayData is true.
                    renderFooterScreen(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = ExtendedSpacing.Xxxlarge.dp),
                    )
                }
            }
        }
        // The modal is emitted after the main column. Both the outside dismiss and the up button
        // send DismissModal; the modal stays until the view model turns displayModal off.
        if (displayModal) {
            BasicModal(
                modalViewState = modalViewState,
                onDismissRequest = { onAction(ActivationCodeAction.DismissModal) },
                onUpButtonClick = { onAction(ActivationCodeAction.DismissModal) },
            )
        }
    }
}

/**
 * Nests the screen inside two overlays: BottomSheet outermost, then ActionSheetView, whose
 * screenContent is the actual page. Every bottom sheet field comes from
 * activationBottomSheetViewState.
 */
@Composable
private fun DocumentsHomeView(
    viewState: DocumentsHomeViewState,
    onAction: (ActivationCodeAction) -> Unit,
    onActionSheetAction: (PictureFlowBaseAction) -> Unit,
    onActionSheetItem: (DocumentsUiState) -> Unit,
) {
    // Visibility follows displayBottomSheet. The primary button and onHidden both send the same
    // buttonAction, so hiding the sheet leads to the same action as pressing its button.
    BottomSheet(
        show = viewState.activationBottomSheetViewState.displayBottomSheet,
        bottomSheetType = BottomSheetState2.CustomState(
            iconStatus = viewState.activationBottomSheetViewState.iconStatus,
            title = viewState.activationBottomSheetViewState.title,
            content = {
                Text(
                    text = viewState.activationBottomSheetViewState.contentText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = ExtendedSpacing.Small.dp),
                    color = MaterialTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = sheetBodyStyle,
                )
            },
            buttonPrimary = viewState.activationBottomSheetViewState.buttonViewState,
            buttonPrimaryOnClick = { onAction(viewState.activationBottomSheetViewState.buttonAction) },
        ),
        onHidden = { onAction(viewState.activationBottomSheetViewState.buttonAction) },
    ) {
        // Hiding the action sheet sends DismissActionSheet through the picture-flow callback. A
        // chosen item goes to onActionSheetItem as a DocumentsUiState, which leads to the view
        // model's handleAction.
        ActionSheetView(
            viewState = viewState.actionSheetViewState,
            onHide = { onActionSheetAction(PictureFlowBaseAction.DismissActionSheet) },
            onAction = onActionSheetItem,
            screenContent = {
                DocumentsHomeScreenContent(viewState, onAction, onActionSheetAction)
            },
        )
    }
}

/**
 * Gets its text from stringResourceWithPreview, imported as stringResource, by passing the
 * resource id together with a literal preview string. The caller's modifier comes first, and the
 * top padding is added after it.
 */
@Composable
fun SectionTitle(textId: Int, preview: String, modifier: Modifier = Modifier) {
    Text(
        text = stringResource(textId, preview),
        modifier = modifier.padding(top = ExtendedSpacing.Small.dp),
        color = MaterialTheme.colors.textPrimary,
        style = sectionTitleStyle,
    )
}

/**
 * Draws one document status row: name and sent date on the left, status tag and optional
 * verification date on the right. Below them come an optional reason message, an optional
 * information block, and an optional separator chosen by the view state itself.
 */
@Composable
fun DocumentStatusItem(
    viewState: DocumentStatusViewState,
    onAction: (ActivationCodeAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The weight of 1f gives the left column all width the right column does not need, so
            // the right column keeps its natural size and a long name has less room.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = viewState.documentName,
                    modifier = Modifier.align(Alignment.Start),
                    color = MaterialTheme.colors.textPrimary,
                    style = itemTitleStyle,
                )
                Text(
                    text = viewState.sentDate,
                    modifier = Modifier
                        .padding(top = ExtendedSpacing.Xxsmall.dp)
                        .align(Alignment.Start),
                    color = MaterialTheme.colors.textSecondary,
                    style = captionStyle,
                )
            }
            Column {
                // The tag's test tag includes status.id, so tests can tell statuses apart.
                Tag(
                    modifier = Modifier
                        .align(Alignment.End)
                        .withTestTag("DocumentStatusTag_${viewState.status.id}"),
                    viewState = viewState.status.tag,
                )
                // An empty verificationDate string means no date line; any non-empty value is
                // shown as is.
                if (viewState.status.verificationDate.isNotEmpty()) {
                    Text(
                        text = viewState.status.verificationDate,
                        modifier = Modifier
                            .padding(top = ExtendedSpacing.Xxsmall.dp)
                            .align(Alignment.End),
                        color = MaterialTheme.colors.textSecondary,
                        style = captionStyle,
                    )
                }
            }
        }
        // The reason message is drawn only when displayReason is true, using the nested
        // reasonMessageViewState as given.
        if (viewState.status.displayReason) {
            InputMessage(
                modifier = Modifier.padding(top = ExtendedSpacing.Medium.dp),
                inputMessageViewState = viewState.status.reasonMessageViewState,
            )
        }
        // The information block adds an icon and text row plus a full-width button. The button
        // sends informationButtonAction, so the view model decides what the button does.
        if (viewState.documentStatusInformationViewState.displayStatusInformation) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ExtendedSpacing.Xlarge.dp)
                    .withTestTag("DocumentStatusInformation"),
            ) {
                Image(
                    painter = painterResource(viewState.documentStatusInformationViewState.iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(50.dp),
                )
                Text(
                    text = viewState.documentStatusInformationViewState.information,
                    modifier = Modifier
                        .padding(start = ExtendedSpacing.Small.dp)
                        .withTestTag("DocumentStatusInformationText"),
                    color = MaterialTheme.colors.textSecondary,
                    style = captionStyle,
                )
            }
            ButtonFromViewState(
                onClick = { onAction(viewState.documentStatusInformationViewState.informationButtonAction) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ExtendedSpacing.Xsmall.dp)
                    .withTestTag("DocumentStatusInformationButton"),
                viewState = viewState.documentStatusInformationViewState.informationButtonViewState,
            )
        }
        // Unlike DocumentItem, where the caller passes the separator flag, this row reads
        // showSeparator from its own view state.
        if (viewState.showSeparator) {
            Separator(
                modifier = Modifier
                    .padding(top = ExtendedSpacing.Medium.dp)
                    .fillMaxWidth(),
            )
        }
    }
}

/**
 * Wraps a VerticalListItem in a tagged column. A click sends the item's verticalListItemAction
 * through onAction, and a full-width separator is drawn only if the caller asks for it.
 */
@Composable
fun DocumentItem(
    documentItemViewState: DocumentItemViewState,
    showSeparator: Boolean,
    automationTagSuffix: String,
    onAction: (ActivationCodeAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.withTestTag("DocumentItemContainer_$automationTagSuffix")) {
        VerticalListItem(
            state = documentItemViewState.verticalListItemViewState,
            // Rebuilt only when the item's action changes.
            action = remember(documentItemViewState.verticalListItemAction) {
                // The lambda captures onAction and the view state at the time it is remembered.
                // Because remember is keyed only on the action, a new onAction reference is used
                // only after the action itself changes.
                VerticalListItemAction.ButtonAction { onAction(documentItemViewState.verticalListItemAction) }
            },
        )
        if (showSeparator) {
            Separator(modifier = Modifier.fillMaxWidth())
        }
    }
}

/**
 * Draws the no-proof-of-address block inside a Section: an icon with a fixed explanatory text,
 * then a secondary button. Of the view state, only buttonAction is read here, since the caller
 * already checked display.
 */
@Composable
internal fun NoProofOfAddressSection(
    viewState: NoProofOfAddressSectionViewState,
    onAction: (ActivationCodeAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Section(
        modifier = modifier,
        paddingValues = PaddingValues(
            horizontal = ExtendedSpacing.Small.dp,
            vertical = ExtendedSpacing.Medium.dp,
        ),
    ) {
        // The 50dp icon and the text share one row, and the text is centered vertically against
        // the icon.
        Row(modifier = Modifier.fillMaxWidth()) {
            Image(
                painter = painterResource(ImagesR.drawable.ic_no_proof_of_address),
                contentDescription = null,
                modifier = Modifier.size(50.dp),
            )
            Text(
                text = stringResource(
                    R.string.documents_home_no_proof_of_address_description,
                    "Nous t\u2019enverrons un code par courrier pour pouvoir confirmer ton adresse",
                ),
                modifier = Modifier
                    .padding(start = ExtendedSpacing.Small.dp)
                    .align(Alignment.CenterVertically),
                color = MaterialTheme.colors.textSecondary,
                style = captionStyle,
            )
        }
        // The button's view state is built inline on each composition. It wraps the localized
        // label in an AnnotatedString and fixes the type to SECONDARY, so only the click action
        // comes from the view model.
        ButtonFromViewState(
            onClick = { onAction(viewState.buttonAction) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = ExtendedSpacing.Medium.dp)
                .withTestTag("ReceiveMyCodeButton"),
            viewState = ButtonViewState(
                text = AnnotatedString(stringResource(
                    R.string.documents_home_receive_code_button,
                    "Recevoir un code par courrier",
                )),
                specs = ButtonSpecs(type = ButtonType.SECONDARY),
            ),
        )
    }
}
