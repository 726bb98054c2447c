/*
 * Renders the account exclusion screen with Compose. A stateful entry point reads view states from
 * the view model and hands them, with the view model's event handler, to a stateless view. The
 * view draws a header, then either a centred spinner while loading or a scrollable body. That body
 * holds a rounded section of texts, a reactivation button or a list of exclusion items, and a
 * footer. A modal driven by the same view state is drawn on top when flagged displayed. Buttons,
 * items and modal actions are all reported back as ExclusionEvent values.
 */
package com.jaldavex.account.features.exclusion.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.ui.colors.Radius
import theme.BaseSpacing as Spacing
import app.ui.colors.Typography
import app.ui.colors.backgroundColor
import app.ui.colors.bodyColor
import app.ui.colors.progressColor
import app.ui.colors.sectionBackground
import app.ui.colors.titleColor
import app.compose.text.stringResourceWithPreview
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.footer.ui.view.renderFooterScreen
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.modals.ButtonStyle
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.toolbar.TitleHeaderComponent
import kotlinx.coroutines.launch
import resources.R

@Composable
fun ExclusionComponent(viewModel: ExclusionViewModel) {
    // Reading through the property delegate means this composable picks up each new view state on
    // recomposition, so ExclusionView only ever receives a plain snapshot.
    val viewState by viewModel.viewStatesAsState()
    ExclusionView(
        viewState = viewState,
        onAction = viewModel::onAction
    )
}

/**
 * Stateless counterpart of ExclusionComponent, separated so it can be driven directly with any
 * ExclusionViewState and event callback.
 */
@Composable
internal fun ExclusionView(
    viewState: ExclusionViewState,
    onAction: (ExclusionEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .withTestTag("ResponsibleGamingExclusionView")
    ) {
        // The header's back button reports the same BackPressed event used by the CTA button and
        // by dismissing the modal.
        TitleHeaderComponent(onLeftButtonClick = { onAction(ExclusionEvent.BackPressed) })
        // Order matters: when isLoading and isContentDisplayed are both true the spinner wins.
        // When both are false only the header (and possibly the modal) is shown.
        when {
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

            viewState.isContentDisplayed -> {
                // The coroutine scope and scroll state are remembered only inside this branch.
                // Switching to loading and back therefore recreates them, so the scroll position
                // starts again at the top.
                val scope = rememberCoroutineScope()
                val scrollState = rememberScrollState()
                Column(
                    modifier = Modifier
                        .verticalScroll(scrollState)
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
                    // Subtitle and explanatory text are always shown inside the card; the two
                    // extra elements below depend on separate flags, so either can appear without
                    // the other.
                    Section {
                        Text(
                            text = viewState.subtitle,
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colors.titleColor,
                            style = Typography.body16Regular()
                        )
                        Text(
                            text = viewState.explanatoryText,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = Spacing.Xsmall.size),
                            color = MaterialTheme.colors.bodyColor,
                            style = Typography.body14Medium()
                        )
                        if (viewState.isAdditionalExplanatoryTextVisible) {
                            Text(
                                text = viewState.additionalExplanatoryText,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = Spacing.Small.size)
                                    .withTestTag("ResponsibleGamingExclusionAdditionalExplanatoryText"),
                                color = MaterialTheme.colors.bodyColor,
                                style = Typography.body14Medium()
                            )
                        }
                        // The CTA shows only an icon from the view state, with no text, in the
                        // tertiary medium style.
                        if (viewState.isAdditionalExplanatoryTextCtaVisible) {
                            // align is available here because Section runs its content in a
                            // ColumnScope, which centres this button inside the card.
                            val buttonModifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = Spacing.Large.size)
                                .withTestTag("ResponsibleGamingExclusionAdditionalExplanatoryTextButton")
                            val buttonModel = ButtonModel(
                                config = ButtonConfig(
                                    icon = viewState.additionalExplanatoryTextCtaIcon,
                                    type = IconButtonType.TERTIARY,
                                    size = ButtonSize2.MEDIUM
                                )
                            )
                            Button(model = buttonModel, onClick = {
                                // Scroll back to the top before the content is updated
                                scope.launch {
                                    // scrollTo is a suspend call, so it runs in the remembered
                                    // scope. The BackPressed event below is sent straight away
                                    // without waiting for the scroll to finish.
                                    scrollState.scrollTo(0)
                                }
                                onAction(ExclusionEvent.BackPressed)
                            }, modifier = buttonModifier)
                        }
                    }
                    // The reactivation button and the exclusion items are mutually exclusive: an
                    // account that can be reactivated shows only the button, otherwise the list of
                    // items.
                    if(viewState.canReactivateAccount) {
                        ButtonWithText(
                            onClick = { onAction(ExclusionEvent.ContinuePressed) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = Spacing.Small.size,
                                    top = Spacing.Xlarge.size,
                                    end = Spacing.Small.size
                                )
                                .withTestTag("ResponsibleGamingExclusionAccountReactivationButton"),
                            text = stringResourceWithPreview(R.string.enable_account_cta, "Reactivar a conta"),
                            specs = ButtonSpecs(
                                type = ButtonType.PRIMARY,
                            )
                        )
                    } else {
                        // The item callback forwards the index and reason unchanged inside an
                        // ItemClicked event, leaving interpretation to the view model.
                        ExclusionItemsView(
                            items = viewState.items,
                            onItemClicked = { index, reason ->
                                onAction(ExclusionEvent.ItemClicked(index, reason))
                            },
                            modifier = Modifier.padding(top = Spacing.Xlarge.size)
                        )
                    }
                    // The footer is inside the scrolling column, so it scrolls with the content
                    // and appears under either the button or the items.
                    renderFooterScreen(modifier = Modifier.padding(top = Spacing.Xlarge.size))
                }
            }
        }
    }
    // Placed outside the Column, the modal is shown whenever flagged, including during loading or
    // when no content is displayed.
    if (viewState.modalViewState.displayed) {
        // The lower button exists only when negativeButtonText is non-null. Both buttons share
        // areButtonsEnabled. A null click action makes that button's tap do nothing, while a
        // dismiss request always reports BackPressed.
        BasicModal(
            modalViewState = ModalViewStates.ModalViewState(
                title = viewState.modalViewState.title,
                message = AnnotatedString(viewState.modalViewState.message),
                upButton = ButtonUiModel.ModalButtonData(
                    text = viewState.modalViewState.positiveButtonText,
                    isEnabled = viewState.modalViewState.areButtonsEnabled,
                    isLoading = viewState.modalViewState.isPositiveButtonLoading
                ),
                downButtonStyle = viewState.modalViewState.negativeButtonText?.let { text ->
                    ButtonStyle.Ghost(
                        text = text,
                        enabled = viewState.modalViewState.areButtonsEnabled,
                    )
                },
                dismissible = viewState.modalViewState.dismissible
            ),
            onUpButtonClick = {
                viewState.modalViewState.onPositiveClickAction?.let { onAction(it) }
            },
            onDownButtonClick = {
                viewState.modalViewState.onNegativeClickAction?.let { onAction(it) }
            },
            onDismissRequest = {
                onAction(ExclusionEvent.BackPressed)
            }
        )
    }
}

/**
 * Wraps content in a rounded card with the section background and small inner padding. Background
 * is applied before padding, so the colour fills the padded area.
 */
@Composable
private fun Section(
    modifier: Modifier = Modifier,
    content: @Composable (ColumnScope.() -> Unit)
) {
    Column(
        modifier = modifier
            .background(
                shape = RoundedCornerShape(Radius.Large.size),
                color = MaterialTheme.colors.sectionBackground,
            )
            .padding(Spacing.Small.size)
    ) {
        content()
    }
}
