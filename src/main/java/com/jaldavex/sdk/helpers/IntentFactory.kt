/*
 * Builds intents for taking a photo into a given file and for picking an image or PDF document.
 * The camera intent hands over a FileProvider content URI for the file, under the given authority,
 * as its output extra.
 */
package com.jaldavex.sdk.helpers

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

object IntentFactory {
    fun createCameraIntent(context: Context, file: File, fileProviderName: String): Intent =
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
            MediaStore.EXTRA_OUTPUT,
            FileProvider.getUriForFile(
                context,
                fileProviderName,
                file
            )
        )

    fun createFilePickerIntent() = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        // The type field gets the three types joined with '|', while EXTRA_MIME_TYPES carries them
        // as an array.
        type = MIME_TYPES.joinToString(separator = "|")
        putExtra(Intent.EXTRA_MIME_TYPES, MIME_TYPES)
    }

    private val MIME_TYPES = arrayOf("image/jpeg", "image/png", "application/pdf")
}
