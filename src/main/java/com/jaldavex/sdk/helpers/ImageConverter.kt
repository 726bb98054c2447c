/*
 * Downsamples images to a pixel budget and writes them as compressed files, rendering the first
 * page of a PDF when a URI does not decode as an image. Decoding reads the bounds first, picks a
 * power-of-two sample size from them, then decodes again; decoding from a file also applies the
 * EXIF rotation. Every public path ends in compressToFile, which logs write errors instead of
 * throwing, so the returned File does not show whether writing worked.
 */
package com.jaldavex.sdk.helpers

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.exifinterface.media.ExifInterface
import com.jaldavex.sdk.extension.getDrawableBitmap
import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.pow

object ImageConverter {

    // Doubles the sample size until the sampled pixel count no longer exceeds maxTotalPixels
    private fun calculateInSampleSize(options: BitmapFactory.Options, maxTotalPixels: Int): Int {
        // A bounds decode that fails leaves width and height at -1, so the product is 1 and the
        // sample size stays 1.
        val totalPixels = options.outWidth * options.outHeight
        var inSampleSize = 1.0
        // Example: 4000 x 3000 = 12,000,000 pixels with a budget of 3,000,000 is greater at 1,
        // then 12M / 4 = 3M is not greater, so the result is 2.
        while (totalPixels / inSampleSize.pow(2) > maxTotalPixels) {
            inSampleSize *= 2.0
        }
        return inSampleSize.toInt()
    }

    private fun decodeStream(inputStream: InputStream, maxTotalPixels: Int): Bitmap? {
        val bufferedInputStream = BufferedInputStream(inputStream)

        try {
            // Marks the start so the same bytes can be read twice, however many the bounds decode
            // reads.
            bufferedInputStream.mark(Int.MAX_VALUE)
        } catch (exception: IOException) {
            timber.log.Timber.e(exception)
        }

        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // With inJustDecodeBounds set, this returns no bitmap but fills outWidth and outHeight,
        // using up bytes that reset then rewinds.
        BitmapFactory.decodeStream(bufferedInputStream, null, options)

        options.apply {
            inSampleSize = calculateInSampleSize(this, maxTotalPixels)
            inJustDecodeBounds = false
        }

        try {
            // If rewinding fails it is only logged, and the second decode starts wherever the
            // first one stopped.
            bufferedInputStream.reset()
        } catch (exception: IOException) {
            timber.log.Timber.e(exception)
        }

        // Returns null when the bytes are in no format BitmapFactory can decode.
        return BitmapFactory.decodeStream(bufferedInputStream, null, options)
    }

    private fun decodeSampledBitmap(filePath: String, maxTotalPixels: Int): Bitmap =
        BitmapFactory
            .Options()
            .apply {
                inJustDecodeBounds = true
                BitmapFactory.decodeFile(filePath, this)
                inSampleSize = calculateInSampleSize(this, maxTotalPixels)
                inJustDecodeBounds = false
                // RGB_565 uses two bytes per pixel and no alpha, half of ARGB_8888; dithering
                // softens the lost color depth.
                inPreferredConfig = Bitmap.Config.RGB_565
                inDither = true
            }
            .let { options ->
                BitmapFactory.decodeFile(filePath, options)
            }.let { bitmap ->
                val rotation = ExifInterface(filePath).rotationDegrees
                // The EXIF rotation is 0, 90, 180 or 270, and only a nonzero value costs a second,
                // rotated bitmap.
                if (rotation > 0) {
                    val source = bitmap
                    val matrix = Matrix()
                    matrix.postRotate(rotation.toFloat())
                    return@let Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
                }
                return@let bitmap
            }

    private fun compressToFile(
        bitmap: Bitmap,
        file: File,
        quality: Int,
        compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    ) {
        try {
            FileOutputStream(file).use { out ->
                bitmap.compress(compressFormat, quality, out)
            }
        } catch (exception: IOException) {
            timber.log.Timber.e(exception)
        }
    }

    /**
     * Replaces the file's own contents with the downsampled, upright JPEG and returns the same
     * File.
     */
    fun resizeImageFile(file: File, maxTotalPixels: Int, quality: Int): File {
        val filePath = file.absolutePath

        decodeSampledBitmap(filePath, maxTotalPixels)
            .also { bitmap ->
                compressToFile(bitmap, file, quality)
                bitmap.recycle()
            }

        return file
    }

    fun resizeImagePath(filePath: String, maxTotalPixels: Int, quality: Int): File =
        resizeImageFile(File(filePath), maxTotalPixels, quality)

    /**
     * Tries the URI as an image first and returns at once on success. If the URI cannot be opened
     * or decoded, control falls through to reading the same URI as a PDF.
     */
    fun renderUriToFile(contentResolver: ContentResolver, file: File, data: Uri, maxTotalPixels: Int, quality: Int): File {
        try {
            contentResolver
                .openInputStream(data)
                ?.use { inputStream ->
                    decodeStream(inputStream, maxTotalPixels)
                }?.also { bitmap ->
                    compressToFile(bitmap, file, quality)
                    bitmap.recycle()
                    return file
                }
        } catch (exception: FileNotFoundException) {
            timber.log.Timber.e(exception)
        }

        var renderer: PdfRenderer? = null
        var page: PdfRenderer.Page? = null
        var bitmap: Bitmap? = null
        try {
            renderer = contentResolver
                .openFileDescriptor(data, "r")
                ?.let { fileDescriptor ->
                    try {
                        // The renderer owns the descriptor only once it is constructed, so a
                        // failing constructor must close the descriptor here before rethrowing.
                        PdfRenderer(fileDescriptor)
                    } catch (throwable: Throwable) {
                        fileDescriptor.close()
                        throw throwable
                    }
                }

            renderer
                ?.openPage(0)
                ?.also { pdfPage ->
                    page = pdfPage

                    Bitmap.createBitmap(
                        pdfPage.width,
                        pdfPage.height,
                        Bitmap.Config.ARGB_8888
                    ).apply {
                        // Starts from white because a new bitmap is transparent and the JPEG
                        // written next has no alpha.
                        Canvas(this).drawColor(Color.WHITE)
                    }.also { pageBitmap ->
                        pdfPage.render(
                            pageBitmap,
                            null,
                            null,
                            PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                        )

                        compressToFile(pageBitmap, file, quality)
                        // Kept outside the lambda so the finally block can recycle it.
                        bitmap = pageBitmap
                    }
                }
        } catch (throwable: Throwable) {
            // Non-PDF data and render errors end here, only logged, and the file is returned
            // without new content.
            timber.log.Timber.e(throwable)
        } finally {
            // Releases in reverse order of acquisition: the bitmap, then the page, then the
            // renderer the page came from.
            bitmap?.recycle()
            page?.close()
            renderer?.close()
        }

        return file
    }

    fun renderUriToPath(contentResolver: ContentResolver, filePath: String, data: Uri, maxTotalPixels: Int, quality: Int): File {
        return renderUriToFile(contentResolver, File(filePath), data, maxTotalPixels, quality)
    }

    @Throws(IOException::class)
    fun createCachedImage(
        context: Context,
        @DrawableRes of: Int,
        imageCacheDir: String,
        imageFileName: String
    ): File {
        // A null drawable bitmap throws NullPointerException here.
        val bitmap = context.getDrawableBitmap(of)!!
        val cacheDir = File(context.cacheDir, imageCacheDir).apply {
            // An existing directory or file is reused, because the results of mkdir and
            // createNewFile are not checked.
            mkdir()
        }

        val file = File(cacheDir, imageFileName).apply {
            createNewFile()
        }

        // PNG is lossless, so the quality value of 100 has no effect.
        compressToFile(bitmap, file, 100, Bitmap.CompressFormat.PNG)
        bitmap.recycle()
        return file
    }
}
