package com.jaldavex.camera.takepicture

import androidx.camera.core.ImageCapture

/**
 * One-shot effects of the take-picture screen, handled by TakePictureActivity.
 */
sealed interface TakePictureEffect {
    /** The screen was closed without a picture. */
    data object Cancelled : TakePictureEffect

    /** The picture was written to path. */
    data class PhotoSaved(val path: String) : TakePictureEffect

    /** The user asked for a capture with this use case. */
    data class CaptureRequested(val imageCapture: ImageCapture) : TakePictureEffect
}
