/*
 * Writes bitmaps as numbered PNG files into one directory, has the media scanner index each file
 * to get a content Uri, and packs all the Uris into a multi-item share Intent delivered as a
 * Single. The files are written right away on the caller's thread when shareImages runs, before
 * the Rx chain is built; only scanning and building the intent wait for subscription on the
 * computation scheduler. The nested factory points the sharer at the app's external files
 * directory and falls back to the raw directory string when that directory is unavailable.
 */
package com.jaldavex.sdk.sharing

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import androidx.core.content.FileProvider
import app.errors2.reportThrowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream

/**
 * Allows to share built-at-runtime images to other applications
 */
class ImageSharer(
    private val appContext: Context,
    private val baseFileName: String,
    private val directoryPath: String,
    private val appId: String,
) {

    /**
     * Store and share [images]
     */
    fun shareImages(images: List<Bitmap>): Single<Intent> {
        // flatMapSingle emits each Uri as its scan callback arrives, so the Uris in the intent may
        // come in a different order from images.
        val shareIntent = Observable.fromArray(*saveBitmaps(images).toTypedArray())
            .flatMapSingle { scanImage(it) }
            .toList()
            .map { uris -> createShareIntent(ArrayList(uris)) }
            .subscribeOn(Schedulers.computation())
        return shareIntent
    }

    private fun saveBitmaps(bitmaps: List<Bitmap>): List<File> {
        val files = bitmaps
            .withIndex()
            .mapTo(ArrayList(bitmaps.size)) { (i, bitmap) ->
                val path = File("$directoryPath/${baseFileName}_$i.png")
                val out = FileOutputStream(path)
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
                out.close()
                return@mapTo path
            }
        return files
    }

    private fun scanImage(file: File): Single<Uri> {
        return Single.create { e ->
            MediaScannerConnection.scanFile(
                appContext,
                arrayOf(file.absolutePath),
                arrayOf("image/png")
            ) { _, uri ->
                e.onSuccess(uri ?: FileProvider.getUriForFile(
                    appContext,
                    "$appId.provider",
                    file
                ))
            }
        }
    }

    private fun createShareIntent(imageUris: ArrayList<Uri>): Intent {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND_MULTIPLE
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
        // These grants let the receiving app read the shared Uris.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        shareIntent.type = "image/png"
        return shareIntent
    }

    /**
     * Creates new instances of [ImageSharer]
     */
    class ImageSharerFactory(private val appContext: Context) {

        /**
         * Creates new instance of [ImageSharer]
         */
        fun createImageSharer(
            filename: String,
            directory: String,
            appId: String,
        ): ImageSharer {
            return appContext.getExternalFilesDir(directory)?.path?.let {
                ImageSharer(
                    appContext,
                    filename,
                    it,
                    appId
                )
            } ?: run {
                // The failure is reported but not thrown, and the sharer then treats the bare
                // directory name as its path.
                IllegalStateException("Can't access to external storage").reportThrowable()
                ImageSharer(appContext, filename, directory, appId)
            }
        }

        /**
         * Creates new instance of [ImageSharer] asynchronously
         */
        fun createImageSharerAsync(
            filename: String,
            directory: String,
            appId: String,
        ): Single<ImageSharer> {
            // Runs on the io scheduler because getExternalFilesDir may touch storage.
            return Single.fromCallable {
                return@fromCallable createImageSharer(filename, directory, appId)
            }.subscribeOn(Schedulers.io())
        }
    }

    companion object
}
