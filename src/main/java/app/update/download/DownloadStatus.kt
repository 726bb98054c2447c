/*
 * States from polling a download: progress fraction, pending, both URIs of a finished file, or a
 * failure reason.
 */
package app.update.download

import android.net.Uri

sealed class DownloadStatus {
    data class InProgress(val progress: Float, ) : DownloadStatus()
    object Pending : DownloadStatus()
    data class Successful(val privateFileUri: Uri, val publicFileUri: Uri) : DownloadStatus()
    data class Failed(val reason: Int) : DownloadStatus()
}
