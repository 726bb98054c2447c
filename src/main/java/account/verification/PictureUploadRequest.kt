package account.verification

/**
 * What the camera step gives back to a picture step: the photo's file path, or nothing when the
 * user cancelled.
 */
sealed interface PictureUploadRequest {
    data class FileReady(val filePath: String) : PictureUploadRequest
    data object Cancelled : PictureUploadRequest
}
