/*
 * Writes a bitmap to a PNG file in a configured directory, registers the file with the media
 * scanner, and wraps the resulting URI in a send intent. shareBitmap chains these steps in order:
 * the file must be fully written before it is scanned, and the URI exists only once the scan
 * callback fires. The nested factory places the directory under the app's external files area. If
 * that area is unavailable, it reports an error and uses the directory string as given. Disk work
 * is moved onto the IO scheduler.
 */
package com.jaldavex.sdk.sharing

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import androidx.core.content.FileProvider
import app.errors2.reportThrowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream

class BitmapSharer(
    private val appContext: Context,
    private val filename: String,
    private val directoryPath: String,
    private val appId: String
) {

    /**
     * source() is invoked as soon as shareBitmap is called. subscribeOn(io) moves the
     * subscription, the file write and the scan request off the caller's thread. An exception
     * thrown while writing reaches the subscriber as onError.
     */
    fun shareBitmap(
        source: () -> Single<Bitmap>
    ): Single<Intent> =
        source()
            .map { bitmap ->
                file(bitmap)
            }
            .flatMap { image -> scanFileSingle(image) }
            .map { uri ->
                shareIntentFor(uri)
            }
            .subscribeOn(Schedulers.io())

    private fun shareIntentFor(imageUri: Uri): Intent =
        Intent().apply {
            action = Intent.ACTION_SEND

            putExtra(Intent.EXTRA_STREAM, imageUri)
            // The read grant lets the receiving app open a FileProvider content URI that it would
            // otherwise have no permission for.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            type = "image/png"
        }

    /**
     * Every call writes to the same directoryPath/filename, so each share overwrites the previous
     * image. PNG is lossless, so the quality value of 100 has no effect.
     */
    private fun file(bitmap: Bitmap): File =
        File("$directoryPath/$filename").apply {
            val outputStream = FileOutputStream(this)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
        }

    /**
     * The Single succeeds only from the scanner callback, which runs on the scanner's thread
     * rather than the IO scheduler. The FileProvider authority "$appId.provider" must match a
     * provider declared in the manifest.
     */
    private fun scanFileSingle(file: File): Single<Uri> =
        Single.create<Uri> { emitter ->
            MediaScannerConnection.scanFile(
                appContext,
                arrayOf(file.absolutePath),
                arrayOf("image/png")
            ) { _, uri ->
                // Falls back to the FileProvider URI when the scanner returns none.
                emitter.onSuccess(uri ?: FileProvider.getUriForFile(appContext, "$appId.provider", file))
            }
        }

    /**
     * Builds sharers whose directory is resolved through getExternalFilesDir, which returns null
     * when external storage cannot be used.
     */
    class BitmapSharerFactory(private val appContext: Context) {

        /**
         * Try to create a [BitmapSharer]
         */
        fun createSharer(
            filename: String,
            directory: String,
            appId: String
        ): BitmapSharer =
            (appContext.getExternalFilesDir(directory)
                ?.let { directoryFile -> BitmapSharer(appContext, filename, directoryFile.path, appId) }
                ?: run {
                    IllegalStateException("Can't access to external storage").reportThrowable()
                    // In this fallback the path is the raw directory string, not a location inside
                    // the app's files area.
                    BitmapSharer(appContext, filename, directory, appId)
                }
                    )


        /**
         * getExternalFilesDir may create the directory on disk, so the lookup is run inside
         * fromCallable on the IO scheduler.
         */
        fun createSharerSingle(
            filename: String,
            directory: String,
            appId: String
        ): Single<BitmapSharer> =
            Single.fromCallable {
                createSharer(
                    filename,
                    directory,
                    appId
                )
            }.subscribeOn(Schedulers.io())

    }
}
