/*
 * Starts downloads through the system DownloadManager and converts one download's row into a
 * DownloadStatus. enqueueDownload saves to update.apk in the app's external Downloads folder with
 * the notification hidden, and returns the ID that getDownloadStatus later queries. On success,
 * the local file name is passed to DownloadFileManager to build a raw file URI and a content URI.
 */
package app.update.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

class DownloadTracker(
    private val context: Context,
    private val fileManager: DownloadFileManager,
) {
    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    fun getDownloadStatus(downloadId: Long): DownloadStatus {
        val query = DownloadManager.Query().setFilterById(downloadId)
        val cursor = downloadManager.query(query)
        // An ID with no row gives Pending, as does any status code not listed; use closes the
        // cursor either way.
        val status = cursor.use { if (cursor.moveToFirst()) {
            when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                // Running, paused and pending downloads all report InProgress with a fraction
                // between 0 and 1.
                DownloadManager.STATUS_RUNNING, DownloadManager.STATUS_PAUSED, DownloadManager.STATUS_PENDING -> {
                    val totalBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    val bytesDownloaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    val progress = when {
                        // A total below 1 means the size is not yet known, so progress is 0
                        // instead of dividing. For example, 512 of 2048 bytes gives 0.25.
                        totalBytes < 1 -> 0f
                        else -> bytesDownloaded.toFloat() / totalBytes
                    }
                    DownloadStatus.InProgress(progress)
                }

                DownloadManager.STATUS_SUCCESSFUL -> {
                    val filePath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))!!
                    // Keeps only the last path segment, for example update.apk, which the file
                    // manager resolves again against its own Downloads folder. On Huawei devices
                    // this may copy the file.
                    val filename = filePath.substring(filePath.lastIndexOf("/") + 1)
                    DownloadStatus.Successful(
                        privateFileUri = fileManager.getRawFileUri(filename),
                        publicFileUri = fileManager.getFileUri(filename),
                    )
                }

                DownloadManager.STATUS_FAILED -> {
                    val reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
                    DownloadStatus.Failed(reason)
                }

                else -> DownloadStatus.Pending
            }
        } else DownloadStatus.Pending }

        return status
    }

    fun enqueueDownload(url: String): Long {
        return downloadManager.enqueue(
            DownloadManager.Request(Uri.parse(url))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update.apk"),
        )
    }

    companion object
}
