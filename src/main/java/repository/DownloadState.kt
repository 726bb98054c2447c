package repository

import android.net.Uri

/**
 * Where the in-app update download stands; kept across screens by [EasyUpdateRepository].
 */
sealed class DownloadState {
    object Idle : DownloadState()

    data class Downloading(val downloadId: Long) : DownloadState()

    data class Downloaded(val privateFileUri: Uri, val publicFileUri: Uri) : DownloadState()

    data class Failed(val reason: Int) : DownloadState()
}
