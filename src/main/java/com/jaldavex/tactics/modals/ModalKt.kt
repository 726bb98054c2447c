/*
 * Builds the app's modal dialogs in Compose. Every public BasicModal, BrandModal and CustomModal
 * overload ends in the private Modal, which draws a Dialog holding an optional title row, a
 * content slot and a column of up to three full-width buttons. Overloads that take loose arguments
 * build a view state and call the view-state overload. They pass each button view state's own
 * onClick as its click handler. Brand variants upper-case the title and can show an icon beside
 * it, and CustomModal shows no title. A middle or down button without a matching click lambda
 * fails when ModalButtons composes.
 */
package com.jaldavex.tactics.modals

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.jaldavex.tactics.buttons.ButtonFromViewState
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.extensions.testTag
import com.jaldavex.tactics.modals.ModalViewStates.BasicContentViewState
import com.jaldavex.tactics.modals.ModalViewStates.BrandContentViewState
import com.jaldavex.tactics.modals.ModalViewStates.BrandModalViewState
import com.jaldavex.tactics.modals.ModalViewStates.CustomModalViewState
import com.jaldavex.tactics.modals.ModalViewStates.ModalViewState
import designsystem.CornerRadius
import theme.Spacing
import designsystem.modalBackground
import designsystem.modalMessageText
import designsystem.modalMessageTextStyle
import designsystem.modalTitleText
import designsystem.subtitle18Regular
import designsystem.title22Semibold
import java.util.Locale

/**
 * Uses the state's message as the content. The Modifier that Modal passes into the slot goes onto
 * the Text, so the message gets the column weight and the "ModalMessage" test tag. The state's
 * middleButton is forwarded as is, so a state that has one needs a non-null onMiddleButtonClick
 * here.
 */
@Composable
fun BasicModal(
    modalViewState: ModalViewState,
    onUpButtonClick: () -> Unit,
    onMiddleButtonClick: (() -> Unit)? = null,
    onDownButtonClick: (() -> Unit)? = null,
    onDismissRequest: () -> Unit,
) {
    with(modalViewState) {
        Modal(
            titleText = title,
            content = {
                Text(
                    text = message,
                    modifier = it.testTag("ModalMessage"),
                    color = MaterialTheme.colors.modalMessageText,
                    textAlign = TextAlign.Start,
                    style = modalMessageTextStyle,
                )
            },
            upButtonViewState = upButton.buttonViewState,
            middleButtonViewState = middleButton,
            downButtonViewState = downButtonStyle?.getButton(),
            onUpButtonClick = onUpButtonClick,
            onMiddleButtonClick = onMiddleButtonClick,
            onDownButtonClick = onDownButtonClick,
            onDismissRequest = onDismissRequest,
            dismissible = dismissible,
        )
    }
}

/**
 * Works like the message overload, but the caller supplies the content. That composable gets a
 * Modifier that carries the column weight. Content that does not apply it to its root is measured
 * without the height limit, so tall content can take the space the buttons need.
 */
@Composable
fun BasicModal(
    modalViewState: BasicContentViewState,
    content: @Composable (Modifier) -> Unit,
    onUpButtonClick: () -> Unit,
    onMiddleButtonClick: (() -> Unit)? = null,
    onDownButtonClick: (() -> Unit)? = null,
    onDismissRequest: () -> Unit,
) {
    with(modalViewState) {
        Modal(
            titleText = title,
            content = content,
            upButtonViewState = upButton.buttonViewState,
            middleButtonViewState = middleButton,
            downButtonViewState = downButtonStyle?.getButton(),
            onUpButtonClick = onUpButtonClick,
            onMiddleButtonClick = onMiddleButtonClick,
            onDownButtonClick = onDownButtonClick,
            onDismissRequest = onDismissRequest,
            dismissible = dismissible,
        )
    }
}

/**
 * Wraps the loose arguments in a ModalViewState and takes the up and down handlers from the button
 * view states themselves. When downButtonViewState is null, both the down style and
 * onDownButtonClick are null, so ModalButtons skips the down button and does not check its
 * handler.
 */
@Composable
fun BasicModal(
    titleText: String,
    contentText: AnnotatedString,
    onDismissRequest: () -> Unit,
    upButtonViewState: UpButtonViewState,
    downButtonViewState: DownButtonViewState? = null,
    dismissible: Boolean = true,
) {
    BasicModal(
        modalViewState = ModalViewState(
            title = titleText,
            message = contentText,
            upButton = upButtonViewState.toUiModel(),
            downButtonStyle = downButtonViewState?.toButton(),
            dismissible = dismissible,
        ),
        onUpButtonClick = upButtonViewState.buttonViewState.onClick,
        onDownButtonClick = downButtonViewState?.buttonViewState?.onClick,
        onDismissRequest = onDismissRequest,
    )
}

/**
 * The content-slot version of the loose-argument overload. It builds a BasicContentViewState with
 * no message and passes the caller's composable to the view-state overload, with the same handler
 * wiring.
 */
@Composable
fun BasicModal(
    titleText: String,
    content: @Composable (Modifier) -> Unit,
    onDismissRequest: () -> Unit,
    upButtonViewState: UpButtonViewState,
    downButtonViewState: DownButtonViewState? = null,
    dismissible: Boolean = true,
) {
    BasicModal(
        modalViewState = BasicContentViewState(
            title = titleText,
            upButton = upButtonViewState.toUiModel(),
            downButtonStyle = downButtonViewState?.toButton(),
            dismissible = dismissible,
        ),
        content = content,
        onUpButtonClick = upButtonViewState.buttonViewState.onClick,
        onDownButtonClick = downButtonViewState?.buttonViewState?.onClick,
        onDismissRequest = onDismissRequest,
    )
}

@Composable
fun BrandModal(
    modalViewState: BrandModalViewState,
    onUpButtonClick: () -> Unit,
    onMiddleButtonClick: (() -> Unit)? = null,
    onDownButtonClick: (() -> Unit)? = null,
    onDismissRequest: () -> Unit,
) {
    with(modalViewState) {
        Modal(
            titleText = title.uppercase(Locale.ROOT),
            titleDrawableRes = titleDrawableRes,
            content = {
                Text(
                    text = message,
                    modifier = it.testTag("ModalMessage"),
                    color = MaterialTheme.colors.modalMessageText,
                    textAlign = TextAlign.Start,
                    style = modalMessageTextStyle,
                )
            },
            upButtonViewState = upButton.buttonViewState,
            middleButtonViewState = middleButton,
            downButtonViewState = downButtonStyle?.getButton(),
            onUpButtonClick = onUpButtonClick,
            onMiddleButtonClick = onMiddleButtonClick,
            onDownButtonClick = onDownButtonClick,
            onDismissRequest = onDismissRequest,
            dismissible = dismissible,
        )
    }
}

/**
 * Like the message-based BrandModal, with the title upper-cased the same way. The caller's
 * composable replaces the message text and receives the weighted Modifier.
 */
@Composable
fun BrandModal(
    modalViewState: BrandContentViewState,
    content: @Composable (Modifier) -> Unit,
    onUpButtonClick: () -> Unit,
    onMiddleButtonClick: (() -> Unit)? = null,
    onDownButtonClick: (() -> Unit)? = null,
    onDismissRequest: () -> Unit,
) {
    with(modalViewState) {
        Modal(
            titleText = title.uppercase(Locale.ROOT),
            titleDrawableRes = titleDrawableRes,
            content = content,
            upButtonViewState = upButton.buttonViewState,
            middleButtonViewState = middleButton,
            downButtonViewState = downButtonStyle?.getButton(),
            onUpButtonClick = onUpButtonClick,
            onMiddleButtonClick = onMiddleButtonClick,
            onDownButtonClick = onDownButtonClick,
            onDismissRequest = onDismissRequest,
            dismissible = dismissible,
        )
    }
}

/**
 * Splits TitleSpecs into the title and its icon for a BrandModalViewState. The up and down
 * handlers come from the button view states, as in the BasicModal overloads.
 */
@Composable
fun BrandModal(
    titleSpecs: TitleSpecs,
    contentText: AnnotatedString,
    onDismissRequest: () -> Unit,
    upButtonViewState: UpButtonViewState,
    downButtonViewState: DownButtonViewState? = null,
    dismissible: Boolean = true,
) {
    BrandModal(
        modalViewState = BrandModalViewState(
            title = titleSpecs.title,
            titleDrawableRes = titleSpecs.titleIcon,
            message = contentText,
            upButton = upButtonViewState.toUiModel(),
            downButtonStyle = downButtonViewState?.toButton(),
            dismissible = dismissible,
        ),
        onUpButtonClick = upButtonViewState.buttonViewState.onClick,
        onDownButtonClick = downButtonViewState?.buttonViewState?.onClick,
        onDismissRequest = onDismissRequest,
    )
}

/**
 * Builds a BrandContentViewState from TitleSpecs and forwards the caller's content, using the same
 * title, icon and handler mapping as the message-based overload.
 */
@Composable
fun BrandModal(
    titleSpecs: TitleSpecs,
    content: @Composable (Modifier) -> Unit,
    onDismissRequest: () -> Unit,
    upButtonViewState: UpButtonViewState,
    downButtonViewState: DownButtonViewState? = null,
    dismissible: Boolean = true,
) {
    BrandModal(
        modalViewState = BrandContentViewState(
            title = titleSpecs.title,
            titleDrawableRes = titleSpecs.titleIcon,
            upButton = upButtonViewState.toUiModel(),
            downButtonStyle = downButtonViewState?.toButton(),
            dismissible = dismissible,
        ),
        content = content,
        onUpButtonClick = upButtonViewState.buttonViewState.onClick,
        onDownButtonClick = downButtonViewState?.buttonViewState?.onClick,
        onDismissRequest = onDismissRequest,
    )
}

/**
 * Passes a null titleText, so Modal skips ModalTitle and the content starts at the top of the
 * card. No icon is passed, so titleDrawableRes keeps its null default.
 */
@Composable
fun CustomModal(
    modalViewState: CustomModalViewState,
    content: @Composable (Modifier) -> Unit,
    onUpButtonClick: () -> Unit,
    onMiddleButtonClick: (() -> Unit)? = null,
    onDownButtonClick: (() -> Unit)? = null,
    onDismissRequest: () -> Unit,
) {
    with(modalViewState) {
        Modal(
            titleText = null,
            content = content,
            upButtonViewState = upButton.buttonViewState,
            middleButtonViewState = middleButton,
            downButtonViewState = downButtonStyle?.getButton(),
            onUpButtonClick = onUpButtonClick,
            onMiddleButtonClick = onMiddleButtonClick,
            onDownButtonClick = onDownButtonClick,
            onDismissRequest = onDismissRequest,
            dismissible = dismissible,
        )
    }
}

//releasing scale on title+content parts, Pushing button row at bottom
@Composable
private fun Modal(
    content: @Composable (Modifier) -> Unit,
    onDismissRequest: () -> Unit = {},
    titleText: String?,
    @DrawableRes titleDrawableRes: Int? = null,
    upButtonViewState: ButtonViewState,
    middleButtonViewState: ButtonViewState? = null,
    downButtonViewState: ButtonViewState? = null,
    onUpButtonClick: () -> Unit,
    onMiddleButtonClick: (() -> Unit)? = null,
    onDownButtonClick: (() -> Unit)? = null,
    dismissible: Boolean = true,
) {
    // dismissible controls both back press and tapping outside, so with false onDismissRequest is
    // not triggered by either. usePlatformDefaultWidth = false drops the platform's default dialog
    // width, so the card spans the window minus Spacing.Medium on each side.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties =
            DialogProperties(
                dismissOnBackPress = dismissible,
                dismissOnClickOutside = dismissible,
                usePlatformDefaultWidth = false,
            ),
    ) {
        Surface(
            modifier =
                Modifier
                    .padding(all = Spacing.Medium.value),
            shape = RoundedCornerShape(size = CornerRadius.Large.value),
            color = MaterialTheme.colors.modalBackground,
        ) {
            Column(
                modifier = Modifier.padding(Spacing.Small.value),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title row is present only for non-null text. The icon cannot appear without
                // a title.
                titleText?.let {
                    ModalTitle(titleText = it, titleDrawableRes = titleDrawableRes)
                }
                // In a Column, weighted children are measured after the others, so the title and
                // buttons take their height first. With fill = false the content may end up
                // shorter than the space left but never taller. Short content keeps its natural
                // height, and long content is held to the space left above the buttons.
                content(Modifier.weight(weight = 1f, fill = false))
                // The buttons come last in the Column, so they always sit under the content.
                ModalButtons(
                    upButtonViewState = upButtonViewState,
                    middleButtonViewState = middleButtonViewState,
                    downButtonViewState = downButtonViewState,
                    onUpButtonClick = onUpButtonClick,
                    onMiddleButtonClick = onMiddleButtonClick,
                    onDownButtonClick = onDownButtonClick,
                )
            }
        }
    }
}

/**
 * Stacks the buttons top to bottom as up, middle, down. Each is full width and carries a fixed
 * test tag. The up button is always drawn, and the other two only when their view state is
 * non-null.
 */
@Composable
private fun ModalButtons(
    upButtonViewState: ButtonViewState,
    middleButtonViewState: ButtonViewState? = null,
    downButtonViewState: ButtonViewState? = null,
    onUpButtonClick: () -> Unit,
    onMiddleButtonClick: (() -> Unit)? = null,
    onDownButtonClick: (() -> Unit)? = null,
) {
    // The bottom padding depends on whether more buttons follow. With only an up button it is
    // 0.dp, so the card's own padding ends the layout. With a middle or down button it is
    // Spacing.Xsmall, which leaves a gap before the next button.
    ButtonFromViewState(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    top = Spacing.Medium.value,
                    bottom =
                        if (middleButtonViewState == null && downButtonViewState == null) {
                            0.dp
                        } else {
                            Spacing.Xsmall.value
                        },
                )
                .testTag("ModalPositiveButton"),
        viewState = upButtonViewState,
        onClick = onUpButtonClick,
    )
    middleButtonViewState?.let {
        // checkNotNull throws IllegalStateException during composition when a middle button state
        // arrives without a handler, so the two must be supplied together.
        checkNotNull(onMiddleButtonClick) { "You should also provide a non null onMiddleButtonClick" }
        ButtonFromViewState(
            modifier = Modifier.fillMaxWidth().padding(bottom = Spacing.Xsmall.value).testTag("ModalMiddleButton"),
            viewState = it,
            onClick = onMiddleButtonClick,
        )
    }
    // The down button has no bottom padding because it is the last item in the Column.
    downButtonViewState?.let {
        // As with the middle button, a down state without onDownButtonClick throws during
        // composition instead of drawing a button that cannot be clicked.
        checkNotNull(onDownButtonClick) { "You should also provide a non null onDownButtonClick" }
        ButtonFromViewState(
            modifier = Modifier.fillMaxWidth().testTag("ModalNegativeButton"),
            viewState = it,
            onClick = onDownButtonClick,
        )
    }
}

@Composable
private fun ModalTitle(
    titleText: String,
    @DrawableRes titleDrawableRes: Int? = null,
) {
    // The Row centers the icon and text as a group across the full width. Its bottom padding
    // separates the title from the content.
    Row(
        modifier = Modifier.fillMaxWidth().padding(bottom = Spacing.Medium.value),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is drawn only when a resource id is given. A null contentDescription marks it
        // as decorative, so accessibility services read only the title text.
        titleDrawableRes?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.padding(end = Spacing.Xxsmall.value).testTag("ModalIcon"),
            )
        }
        Text(
            text = titleText,
            modifier = Modifier.align(Alignment.CenterVertically).testTag("ModalTitle"),
            color = MaterialTheme.colors.modalTitleText,
            textAlign = TextAlign.Center,
            style =
                titleDrawableRes?.let {
                    title22Semibold
                } ?: subtitle18Regular,
        )
    }
}
