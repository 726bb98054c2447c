/*
 * Builds URIs for files in the app's external Downloads directory and clears those files.
 * getFileUri returns a FileProvider content URI whose authority is the package name plus a fixed
 * suffix. On Huawei devices, if that lookup throws IllegalArgumentException, the file is copied
 * into a Downloads folder under the cache directory and a URI for the copy is returned.
 * getRawFileUri gives a plain file URI for the original location, and clearDownloads empties both
 * folders.
 */
package app.update.download

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class DownloadFileManager(private val context: Context) {

    fun clearCache() = clearDownloads(context)

    fun getFileUri(filename: String): Uri {
        val publicFile = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), filename)
        val authority = "${context.packageName}.easyupdateprovider"

        // Only Huawei devices get the copy fallback; on every other device a FileProvider failure
        // propagates to the caller.
        return when (Build.MANUFACTURER.equals("Huawei", ignoreCase = true)) {
            false -> {
                FileProvider.getUriForFile(
                    context,
                    authority,
                    publicFile,
                )
            }

            true -> {
                try {
                    FileProvider.getUriForFile(
                        context,
                        authority,
                        publicFile,
                    )
                } catch (e: IllegalArgumentException) {
                    // Fall back to a copy inside the cache directory.
                    val privateDir = File(context.cacheDir, Environment.DIRECTORY_DOWNLOADS)
                    // A folder left from an earlier fallback is reused, and its copy is
                    // overwritten.
                    privateDir.mkdir()

                    val privateFile = File(privateDir, filename)

                    try {
                        val inputStream = FileInputStream(publicFile)
                        val outputStream = FileOutputStream(privateFile)
                        inputStream.copyTo(outputStream)
                        inputStream.close()
                        outputStream.close()

                        FileProvider.getUriForFile(
                            context,
                            authority,
                            privateFile,
                        )
                    } catch (copyError: Exception) {
                        // An I/O failure during the copy rethrows the original
                        // IllegalArgumentException, so callers see the lookup failure. Any other
                        // exception propagates unchanged.
                        when (copyError) {
                            is FileNotFoundException,
                            is IOException,
                                -> {
                                throw e
                            }

                            else -> throw copyError
                        }
                    }
                }
            }
        }
    }

    fun getRawFileUri(filename: String): Uri {
        return Uri.fromFile(File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), filename))
    }

    companion object {
        /**
         * Deletes only direct entries. A non-empty subdirectory cannot be deleted, and since the
         * result of delete is ignored, it stays in place.
         */
        private fun deleteContents(folder: File) {
            if (folder.isDirectory) {
                folder.list()?.forEach {
                    File(folder, it).delete()
                }
            }
        }

        fun clearDownloads(context: Context) {
            // getExternalFilesDir can return null when external storage is unavailable; the cache
            // folder is still cleared.
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.let { deleteContents(it) }
            val privateDir = File(context.cacheDir, Environment.DIRECTORY_DOWNLOADS)
            if (privateDir.exists()) {
                deleteContents(privateDir)
            }
        }
    }
}
