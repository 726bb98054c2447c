package com.jaldavex.camera.ui.takepicture

import com.jaldavex.camera.domain.DocumentUploadData

/**
 * One-shot navigation events sent from the view model to the fragment.
 */
sealed interface TakePictureEffect {
    /**
     * Photo has been captured
     *
     * Set the photo path in arguments and redirect to photo preview page
     */
    data class GoToPreview(val pathPhoto: String, val documentUploadData: DocumentUploadData, val captureBack: Boolean) : TakePictureEffect
}
