/*
 * Draws the Polish self-exclusion screen from its view model's state and sends clicks back as
 * ClickAction values. SelfExclusionPlComponent collects the state and wraps SelfExclusionPlView in
 * the result bottom sheet. The view shows either a spinner or the scrollable content below the
 * header, then draws the modal the state describes. What each action does is left to the view
 * model; this code only forwards the actions the state and items carry.
 */
package com.jaldavex.account.features.exclusion.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.ui.colors.Radius
import theme.BaseSpacing as Spacing
import app.ui.colors.Typography
import app.ui.colors.backgroundColor
import app.ui.colors.bodyColor
import app.ui.colors.progressColor
import app.ui.colors.sectionBackground
import app.ui.colors.titleColor
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.footer.ui.view.renderFooterScreen
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ButtonStyle
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates
import com.jaldavex.toolbar.TitleHeaderComponent
import strings.StringIds

/**
 * The Polish self-exclusion screen: header, explanatory texts, the panic and temporary items,
 * the footer and the confirmation/error modal. Written from the view state and the actions the
 * view model handles, in the form of ExclusionComponent, inside SelfExclusionPlBottomSheet (the result
 * of an exclusion; hiding it acts as its button, as ForgotPasswordBottomSheet's).
 */
@Composable
fun SelfExclusionPlComponent(viewModel: SelfExclusionPlViewModel) {
    // Collects the view model's state stream as Compose state, so each new state recomposes the
    // screen.
    val viewState by viewModel.viewStatesAsState()
    // The sheet's positive action is read from the current state when the lambda runs, not when it
    // is created.
    val sheetAction = { viewModel.onAction(viewState.bottomSheetViewState.onPositiveButtonAction) }
    // The sheet takes its state, the button and dismiss callbacks, and the screen content as its
    // trailing slot.
    SelfExclusionPlBottomSheet(viewState.bottomSheetViewState, sheetAction, sheetAction) {
        SelfExclusionPlView(
            viewState = viewState,
            onAction = viewModel::onAction
        )
    }
}

/**
 * Stateless: everything it draws comes from viewState, and every interaction leaves through
 * onAction.
 */
@Composable
internal fun SelfExclusionPlView(
    viewState: SelfExclusionPlViewState,
    onAction: (ClickAction) -> Unit
) {
    // The test tag lets UI tests find the screen's root column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .withTestTag("SelfExclusionPlView")
    ) {
        // The header sits outside the loading and content branches, so its close button works in
        // every state.
        TitleHeaderComponent(onLeftButtonClick = { onAction(ClickAction.Close) })
        // Loading is checked first, so a state with both flags set shows the spinner. With neither
        // flag set, only the header is drawn.
        when {
            // The spinner fills the space below the header and is centred in it.
            viewState.isLoading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = MaterialTheme.colors.progressColor
                    )
                }
            }

            // The content scrolls vertically on the screen background, padded at the sides and top
            // but not at the bottom.
            viewState.isContentDisplayed -> {
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.backgroundColor)
                        .padding(
                            start = Spacing.Small.size,
                            top = Spacing.Medium.size,
                            end = Spacing.Small.size
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A rounded section groups the subtitle, the explanatory texts and their
                    // chevron button.
                    Column(
                        modifier = Modifier
                            .background(
                                shape = RoundedCornerShape(Radius.Large.size),
                                color = MaterialTheme.colors.sectionBackground,
                            )
                            .padding(Spacing.Small.size)
                    ) {
                        // The texts come from string resources rather than from the state; the
                        // state decides only whether the extra text shows.
                        Text(
                            text = stringResource(StringIds.self_exclusion_subtitle),
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colors.titleColor,
                            style = Typography.body16Regular()
                        )
                        Text(
                            text = stringResource(StringIds.self_exclusion_explanatory_text),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = Spacing.Xsmall.size),
                            color = MaterialTheme.colors.bodyColor,
                            style = Typography.body14Medium()
                        )
                        // The extra text is drawn only while the state marks it visible. The
                        // chevron's icon is also taken from the state.
                        if (viewState.isAdditionalExplanatoryTextVisible) {
                            Text(
                                text = stringResource(StringIds.self_exclusion_additional_explanatory_text),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = Spacing.Small.size)
                                    .withTestTag("SelfExclusionPlAdditionalExplanatoryText"),
                                color = MaterialTheme.colors.bodyColor,
                                style = Typography.body14Medium()
                            )
                        }
                        // The chevron sends the current visibility; the view model flips it.
                        Button(
                            model = ButtonModel(
                                config = ButtonConfig(
                                    icon = viewState.additionalExplanatoryTextButtonIcon,
                                    type = IconButtonType.TERTIARY,
                                    size = ButtonSize2.MEDIUM
                                )
                            ),
                            onClick = {
                                onAction(ClickAction.ToggleAdditionalText(viewState.isAdditionalExplanatoryTextVisible))
                            },
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = Spacing.Large.size)
                                .withTestTag("SelfExclusionPlAdditionalExplanatoryTextButton")
                        )
                    }
                    // The panic item asks for confirmation first (a one-day exclusion); the
                    // temporary item goes on to the temporary self-exclusion screen.
                    ExclusionItemsView(
                        items = listOf(
                            viewState.panicItem.copy(text = stringResource(StringIds.self_exclusion_permanent_item_title)),
                            viewState.temporaryItem.copy(text = stringResource(StringIds.self_exclusion_temporary_item_title))
                        ),
                        onItemClicked = { index, reason ->
                            reason?.let {
                                // The list puts the panic item first, so index 0 is the panic
                                // item. Tapping the second item with reason R sends
                                // SelectReason(R). An item with a null reason sends nothing.
                                onAction(if (index == 0) ClickAction.ShowReasonModal(it) else ClickAction.SelectReason(it))
                            }
                        },
                        modifier = Modifier.padding(top = Spacing.Xlarge.size)
                    )
                    // The footer ends the scrolling content, so it is reached by scrolling past
                    // the items.
                    renderFooterScreen(modifier = Modifier.padding(top = Spacing.Xlarge.size))
                }
            }
        }
    }
    // The modal is drawn after the column, outside both branches, so it can appear while the
    // screen is loading as well as showing content.
    val modal = viewState.modalViewState
    // Nothing is drawn unless the state marks the modal as displayed.
    if (modal.displayed) {
        // The state's modal is turned into the shared modal's view state. Its message is wrapped
        // as an AnnotatedString, and its enabled flag applies to both buttons. A ghost second
        // button appears only when a negative text is set. A button whose click action is null
        // does nothing when pressed.
        BasicModal(
            modalViewState = ModalViewStates.ModalViewState(
                title = modal.title,
                message = AnnotatedString(modal.message),
                upButton = ButtonUiModel.ModalButtonData(
                    text = modal.positiveButtonText,
                    isEnabled = modal.areButtonsEnabled,
                    isLoading = modal.isPositiveButtonLoading
                ),
                downButtonStyle = modal.negativeButtonText?.let { text ->
                    ButtonStyle.Ghost(
                        text = text,
                        enabled = modal.areButtonsEnabled,
                    )
                },
                dismissible = modal.dismissible
            ),
            onUpButtonClick = {
                modal.onPositiveClickAction?.let { onAction(it) }
            },
            onDownButtonClick = {
                modal.onNegativeClickAction?.let { onAction(it) }
            },
            // Dismissing acts as the negative button, or as the only button of the error modal.
            onDismissRequest = {
                (modal.onNegativeClickAction ?: modal.onPositiveClickAction)?.let { onAction(it) }
            }
        )
    }
}
