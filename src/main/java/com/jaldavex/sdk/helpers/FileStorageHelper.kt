/*
 * Builds File handles inside the app's private files directory and deletes files. createFile never
 * creates anything on disk: it only clears an existing file when overwrite is set and throws
 * otherwise. createTempImageFile relies on that with a millisecond-stamped .jpg name.
 */
package com.jaldavex.sdk.helpers

import android.content.Context
import java.io.File

object FileStorageHelper {
    class FileException(message: String) : Exception(message)

    fun createFile(context: Context, filename: String, overwrite: Boolean): File {
        // In case a file with that name already exists
        val file = File(context.filesDir, filename)
        return if (file.exists()) {
            if (overwrite) {
                // A failed delete is only logged, and the same File is still returned, so the old
                // content may remain.
                if (!file.delete()) {
                    timber.log.Timber.e("File could not be deleted")
                }
                file
            } else {
                // An existing name without overwrite is an error rather than a silent reuse.
                throw FileException("Could not create file, already exists.")
            }
        } else {
            file
        }
    }

    fun deleteTempFile(tempFile: File) {
        if (tempFile.exists() && !tempFile.delete()) {
            timber.log.Timber.e("Could not delete temp file")
        }
    }

    fun createTempImageFile(context: Context): File =
        createFile(context, "temp_${System.currentTimeMillis()}.jpg", true)
}
