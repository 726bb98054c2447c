/*
 * Shows a captured picture full screen so the user can confirm it or take it again. The image sits
 * in a fixed-height box with corner markers, above a panel with a title, a subtitle, an optional
 * identity-number field and continue and retake buttons. PreviewPictureComponent reads the view
 * model's state through viewStatesAsState and hands it down to PreviewPicureView.
 * PreviewPicureView puts the content inside DocumentsBottomSheetView. The content only reads
 * PreviewPictureViewState and sends PreviewPictureEvent values to the view model, so every change
 * on screen comes back as a new state.
 */
package com.jaldavex.documents.ui.previewpicture

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import strings.stringResourceWithPreview
import theme.ExtendedSpacing
import theme.IconSize
import app.ui.colors.Typography
import theme.backgroundColor
import theme.iconTint
import theme.textColor
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.jaldavex.camera.CameraStrings
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.documents.ui.DocumentsUiEvent
import com.jaldavex.documents.ui.DocumentsBottomSheetView
import com.jaldavex.tactics.buttons.ButtonFromViewState
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.toolbar.TitleHeaderComponent
import icons.Drawables
import resources.StringRes as Strings
import java.io.File

/**
 * Entry point for the screen: it connects the view model to the stateless views below, which keeps
 * them usable with any state and callbacks.
 */
@Composable
internal fun PreviewPictureComponent(
    viewModel: PreviewPictureViewModel,
) {
    // Delegated with by, so each read of viewState returns the current value and the views are
    // recomposed from it.
    val viewState by viewModel.viewStatesAsState()
    // Screen events and bottom sheet events go to two separate view model handlers, passed as
    // method references.
    PreviewPicureView(
        viewState = viewState,
        onAction = viewModel::onPreviewAction,
        onBottomSheetAction = viewModel::onBottomSheetAction
    )
}

/**
 * Lays out the header, then a scrolling column holding the picture area and the bottom panel.
 */
@Composable
private fun PreviewPicureScreenContent(
    viewState: PreviewPictureViewState,
    onAction: (PreviewPictureEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .withTestTag(tag = "DocumentsPicturePreviewContainerView"),
        verticalArrangement = Arrangement.Top
    ) {
        // The header's left button closes the preview by sending CloseClicked.
        TitleHeaderComponent(
            onLeftButtonClick = { onAction(PreviewPictureEvent.CloseClicked) }
        )
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            val configuration = LocalConfiguration.current
            // The same 280dp is subtracted from the picture height and used as the panel's minimum
            // height, so together they start out filling the screen below the 56dp header.
            val bottomContainerHeight = 280.dp
            // Picture height: screen height minus 56dp and the bottom container height
            val containerHeight by remember {
                // For example, with screenHeightDp of 800 this gives 800 - 56 - 280 = 464dp for
                // the picture box.
                derivedStateOf {
                    configuration.screenHeightDp.dp.minus(56.dp).minus(bottomContainerHeight)
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(containerHeight),
                contentAlignment = Alignment.TopStart,
            ) {
                val context = LocalContext.current
                // Loads the picture from the file path in viewState.picture. Size.ORIGINAL asks
                // Coil for the full-resolution image instead of one scaled to the box, and
                // crossfade fades it in once it has loaded.
                val request = ImageRequest.Builder(context)
                    .data(File(viewState.picture))
                    .crossfade(true)
                    .size(size = Size.ORIGINAL)
                    .build()

                // The painter updates itself when loading finishes, so the Image needs no separate
                // loading state.
                val painter = rememberAsyncImagePainter(model = request)
                // The contentDescription is null, so accessibility services skip the picture. How
                // it is scaled comes from the state's contentScale.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = viewState.contentScale,
                )

                // One rotated marker in each corner of the picture
                listOf(
                    -45f to Alignment.TopStart,
                    45f to Alignment.TopEnd,
                    -135f to Alignment.BottomStart,
                    135f to Alignment.BottomEnd
                )
                    .forEach {
                        // These icons are drawn after the Image, so they sit on top of it. Each
                        // pair supplies the rotation and the corner, for example -45 degrees at
                        // TopStart and 135 degrees at BottomEnd, so the same drawable points into
                        // every corner.
                        Icon(
                            painter = painterResource(id = Drawables.cornerMarker),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(ExtendedSpacing.Xsmall.value)
                                .size(IconSize.Medium.value)
                                .rotate(it.first)
                                .align(it.second),
                            tint = MaterialTheme.colors.iconTint
                        )
                    }
            }
            // The panel is at least bottomContainerHeight tall and grows when the identity field
            // or its validation messages need more room; the scroll state keeps that extra height
            // reachable.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = bottomContainerHeight)
                    .background(MaterialTheme.colors.backgroundColor)
                    .padding(horizontal = ExtendedSpacing.Small.value),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The top padding is Medium when the identity field is shown and Xlarge when it is
                // not, which makes up part of the space the field takes.
                Text(
                    text = stringResourceWithPreview(
                        id = Strings.previewPictureTitle,
                        preview = "Est-ce que la photo est nette ?"
                    ),
                    modifier = Modifier.padding(top = if (viewState.isIdentityNumberRequired) { ExtendedSpacing.Medium.value } else { ExtendedSpacing.Xlarge.value }),
                    color = MaterialTheme.colors.textColor,
                    style = Typography.body16Regular(),
                    textAlign = TextAlign.Center,
                )
                // The subtitle's resource id comes from the state, so the view model chooses the
                // wording.
                Text(
                    text = stringResourceWithPreview(
                        id = viewState.subtitleId,
                        preview = "Si tout est bon, tu peux nous l’envoyer."
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = ExtendedSpacing.Xsmall.value),
                    color = MaterialTheme.colors.textColor,
                    style = Typography.body14Medium(),
                    textAlign = TextAlign.Center,
                )
                // The field appears only when the state requires an identity number. Its value,
                // field state and validation messages all come from the state. Each keystroke
                // sends IdNumberChanged, so what is displayed changes only when the view model
                // publishes the new value.
                if (viewState.isIdentityNumberRequired) {
                    InputField(
                        specs = InputFieldSpecs(
                            lineNumberType = InputFieldLines.TWO_LINE,
                            state = viewState.identityNumberFieldState,
                        ),
                        value = viewState.identityNumberFieldValue,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text
                        ),
                        onValueChange = { onAction(PreviewPictureEvent.IdNumberChanged(idNumber = it)) },
                        modifier = Modifier
                            .padding(top = ExtendedSpacing.Medium.value)
                            .withTestTag(tag = "DocumentsPicturePreviewPlIdNumberFieldView"),
                        placeholder = stringResourceWithPreview(
                            id = CameraStrings.idNumberLabel,
                            preview = "Podaj serię i numer swojego Dowodu osobistego"
                        ),
                        validationMessages = viewState.validationMessages
                    )
                }
                // This weighted spacer takes the panel's free height and pushes both buttons
                // toward the bottom.
                Spacer(modifier = Modifier.weight(1f))
                // Clicks are ignored while the positive button is loading, so ContinueClicked is
                // not sent again during a pending action. Whether the button is enabled is decided
                // separately by isPositiveButtonEnabled.
                ButtonWithText(
                    onClick = {
                        if (!viewState.isPositiveButtonLoading) {
                            onAction(PreviewPictureEvent.ContinueClicked)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = ExtendedSpacing.Xlarge.value)
                        .withTestTag(tag = "DocumentsPicturePreviewValidateButtonView"),
                    text = stringResourceWithPreview(
                        id = viewState.positiveButtonTextId,
                        preview = "Terminer"
                    ),
                    enabled = viewState.isPositiveButtonEnabled,
                    loading = viewState.isPositiveButtonLoading,
                )
                // Retake is blocked by the same loading flag as Continue, so the user cannot start
                // a retake while a continue action is in progress. Its look comes from
                // negativeButtonSpecs in the state.
                ButtonFromViewState(
                    onClick = {
                        if (!viewState.isPositiveButtonLoading) {
                            onAction(PreviewPictureEvent.RetakeClicked)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = ExtendedSpacing.Xsmall.value, bottom = ExtendedSpacing.Xxlarge.value)
                        .withTestTag(tag = "DocumentsPicturePreviewRetryButtonView"),
                    viewState = ButtonViewState(
                        text = AnnotatedString(stringResourceWithPreview(
                            id = Strings.previewPictureRetake,
                            preview = "Reprendre la photo"
                        )),
                        specs = viewState.negativeButtonSpecs
                    )
                )
            }
        }
    }
}

/**
 * Wraps the screen content in the documents bottom sheet, which has its own state and handler
 * separate from the screen's events.
 */
@Composable
private fun PreviewPicureView(
    viewState: PreviewPictureViewState,
    onAction: (PreviewPictureEvent) -> Unit,
    onBottomSheetAction: (DocumentsUiEvent) -> Unit
) {
    DocumentsBottomSheetView(
        viewState = viewState.bottomSheetViewState,
        onAction = onBottomSheetAction
    ) {
        // Passed as the sheet's trailing content lambda, so the preview is drawn inside the bottom
        // sheet container.
        PreviewPicureScreenContent(viewState, onAction)
    }
}
