/*
 * Lists the user actions on the picture screen; only the photo request carries data, the
 * ImageCapture to use.
 */
package com.jaldavex.camera.takepicture

import androidx.camera.core.ImageCapture

sealed interface TakePictureEvent {
    data class TakePhotoCtaClicked(val imageCapture: ImageCapture) : TakePictureEvent
    object CloseClicked : TakePictureEvent
    object RetakeClicked : TakePictureEvent
}
