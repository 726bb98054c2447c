/*
 * Shows a camera screen: a live back-camera preview with corner markers and a header, above a
 * fixed-height panel holding a title, a description and a capture button. The public composable
 * turns the view model's state into Compose state and passes it, with the view model's event
 * handler, to a private view that only renders state and reports events. Once the preview view is
 * attached, it gets the camera provider, binds a preview and an image capture use case to the
 * composition's lifecycle owner, and stores the capture use case in remembered state. The capture
 * button sends whichever use case is stored at click time. A failure in either setup step is
 * logged and reported as a close event.
 */
package com.jaldavex.camera.takepicture

import android.widget.LinearLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import cameraratio.AspectRatioHelper
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.toolbar.TitleHeaderComponent
import designsystem.body14Medium
import designsystem.body16Regular
import theme.IconSize
import designsystem.Spacing
import designsystem.cameraPanelBackground
import designsystem.cameraPanelText
import designsystem.captureButton
import designsystem.captureButtonIcon
import designsystem.captureButtonPressed
import designsystem.iris100
import icons.Drawables
import logging.Logger

@Composable
fun TakePictureComponent(viewModel: TakePictureViewModel) {
    // Delegating to the collected state makes this composable recompose whenever the view model
    // publishes a new view state.
    val viewState by viewModel.viewStatesAsState()
    TakePicureView(viewState = viewState, onEvent = viewModel::onEvent)
}

/**
 * Holds no logic of its own: everything it shows comes from viewState, and every user action goes
 * out through onEvent.
 */
@Composable
private fun TakePicureView(
    viewState: TakePictureViewState,
    onEvent: (TakePictureEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .withTestTag("TakePictureContainerView"),
    ) {
        // Remembered so it survives recomposition. It starts as a default instance and is replaced
        // inside the camera listener. Because it is a delegated var, the click lambda reads it
        // when it runs and gets the last assigned instance.
        var imageCapture: ImageCapture by remember { mutableStateOf(ImageCapture.Builder().build()) }

        // The weight takes all the height the 280.dp bottom panel leaves free, so the preview and
        // its overlay fill the rest of the screen.
        Box(
            modifier = Modifier
                .weight(1f),
        ) {
            // Read here because CompositionLocals cannot be read inside the non-composable factory
            // lambda, which runs later.
            val lifecycleOwner = LocalLifecycleOwner.current
            // With no update block, the factory's setup runs once when the view is created, not on
            // each recomposition.
            AndroidView(
                factory = { context ->
                    PreviewView(context).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                            )
                        // FILL_CENTER scales the stream to cover the whole view, cropping
                        // whichever edges overflow.
                        scaleType = PreviewView.ScaleType.FILL_CENTER
                        implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                        // Deferred until the view is attached, because display is only available
                        // then and display.rotation is read below.
                        post {
                            val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
                            // The listener runs on the main executor, so the state write and the
                            // binding happen on the main thread.
                            cameraProviderFuture.addListener(
                                {
                                    val cameraProvider =
                                        try {
                                            // get() rethrows any provider initialisation failure.
                                            // The catch logs it, asks to close the screen and
                                            // returns early, so no binding is attempted.
                                            cameraProviderFuture.get()
                                        } catch (e: Exception) {
                                            Logger.error("Camera provider initialisation failed : ${e.message} ")
                                            onEvent(TakePictureEvent.CloseClicked)
                                            return@addListener
                                        }
                                    val cameraSelector =
                                        CameraSelector.Builder()
                                            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                                            .build()
                                    // One ratio, derived from this view, configures both the
                                    // preview and the capture resolution, so the two use cases are
                                    // set up from the same framing.
                                    val aspectRatio = AspectRatioHelper.aspectRatio(this)
                                    // The same display rotation goes to both use cases, so the
                                    // preview and the captured images share one orientation.
                                    val rotation = display.rotation
                                    val preview =
                                        Preview.Builder()
                                            .setTargetAspectRatio(aspectRatio)
                                            .setTargetRotation(rotation)
                                            .build()
                                    // Assigned before binding, so the instance bound to the camera
                                    // is the one the capture button later sends.
                                    imageCapture =
                                        ImageCapture.Builder()
                                            .setTargetRotation(rotation)
                                            .setTargetResolution(AspectRatioHelper.resolution(aspectRatio))
                                            .build()
                                    try {
                                        // The provider is process-wide, so any use cases bound
                                        // earlier are cleared first and only this preview and
                                        // capture remain bound.
                                        cameraProvider.unbindAll()
                                        // Binding to the lifecycle owner lets CameraX open and
                                        // close the camera as that owner starts and stops.
                                        cameraProvider.bindToLifecycle(
                                            lifecycleOwner,
                                            cameraSelector,
                                            preview,
                                            imageCapture,
                                        )
                                        preview.setSurfaceProvider(surfaceProvider)
                                    } catch (e: Exception) {
                                        // A binding failure also closes the screen. Because
                                        // setSurfaceProvider sits in the same try block, the
                                        // preview never gets a surface when binding throws.
                                        Logger.error("Use case binding failed : ${e.message} ")
                                        onEvent(TakePictureEvent.CloseClicked)
                                    }
                                },
                                ContextCompat.getMainExecutor(context),
                            )
                        }
                    }
                },
            )
            // Declared after the AndroidView in the same Box, so the header and corner markers
            // draw on top of the preview.
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                // The header's left button sends RetakeClicked rather than CloseClicked.
                TitleHeaderComponent(
                    onLeftButtonClick = { onEvent(TakePictureEvent.RetakeClicked) },
                )
                Box(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // Rotated markers in each corner frame the capture area
                    listOf(
                        Alignment.TopStart to -45f,
                        Alignment.TopEnd to 45f,
                        Alignment.BottomStart to -135f,
                        Alignment.BottomEnd to 135f,
                    ).forEach { (alignment, angle) ->
                        Icon(
                            painter = painterResource(id = Drawables.expand),
                            contentDescription = null,
                            modifier =
                                Modifier
                                    .padding(Spacing.Xsmall.value)
                                    .size(IconSize.Medium.value)
                                    .rotate(angle)
                                    .align(alignment),
                            tint = MaterialTheme.colors.iris100,
                        )
                    }
                }
            }
        }
        // A fixed 280.dp panel. With the weighted Box above it, the preview area shrinks on short
        // screens while the panel keeps its height.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(280.dp)
                    .background(MaterialTheme.colors.cameraPanelBackground)
                    .padding(horizontal = Spacing.Small.value),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = viewState.title,
                modifier = Modifier.padding(top = Spacing.Xlarge.value),
                color = MaterialTheme.colors.cameraPanelText,
                textAlign = TextAlign.Center,
                style = body16Regular,
            )
            Text(
                text = viewState.description,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Xsmall.value),
                color = MaterialTheme.colors.cameraPanelText,
                textAlign = TextAlign.Center,
                style = body14Medium(),
            )
            // One interaction source is shared by the clickable and the pressed-state reader, so
            // the button colour follows touches. With indication set to null there is no ripple,
            // and the colour change is the only press feedback.
            val interactionSource = remember { MutableInteractionSource() }
            val isPressed by interactionSource.collectIsPressedAsState()
            val buttonColor =
                if (isPressed) {
                    MaterialTheme.colors.captureButtonPressed
                } else {
                    MaterialTheme.colors.captureButton
                }
            Box(
                modifier =
                    Modifier
                        .padding(top = Spacing.Xlarge.value)
                        .size(60.dp)
                        .background(buttonColor, RoundedCornerShape(40.dp))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            role = Role.Button,
                            onClick = { onEvent(TakePictureEvent.TakePhotoCtaClicked(imageCapture)) },
                        )
                        .withTestTag("TakePictureActionButton"),
                contentAlignment = Alignment.Center,
            ) {
                // The icon is purely decorative (null content description). The clickable parent
                // carries the button role and the test tag.
                Icon(
                    painter = painterResource(id = Drawables.camera),
                    contentDescription = null,
                    modifier = Modifier.size(IconSize.Medium.value),
                    tint = MaterialTheme.colors.captureButtonIcon,
                )
            }
        }
    }
}
