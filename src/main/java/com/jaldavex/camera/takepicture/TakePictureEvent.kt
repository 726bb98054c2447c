package com.jaldavex.camera.takepicture

import w.i1_2

/**
 * onEvent's when handles every subtype, so a new event must be handled there too.
 */
sealed interface TakePictureEvent {
    data class TakePhotoCtaClicked(val imageCapture: i1_2) : TakePictureEvent
    object CloseClicked : TakePictureEvent
    object RetakeClicked : TakePictureEvent
}
