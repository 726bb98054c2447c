package com.jaldavex.camera.takepicture

/**
 * The take-picture screen's texts: the document's title and its capture instructions.
 */
data class TakePictureViewState(
    val title: String = "",
    val description: String = "",
)
