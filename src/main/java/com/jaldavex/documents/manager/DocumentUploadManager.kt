/*
 * Holds the state of one image capture or pick: createUploadIntent makes a temp image file and
 * returns a camera or file-picker intent, handleIntent records the returned result, and
 * compressFile shrinks the image to a pixel budget. getFilePath only has a value after
 * createUploadIntent, and compressFile uses whatever URI handleIntent stored. These calls share
 * mutable fields, which reset or handleError clear between attempts.
 */
package com.jaldavex.documents.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import account.verification.PhotoSource
import errorreporting.ExceptionReporter
import regulation6.AppBuildConstants
import com.jaldavex.sdk.helpers.FileStorageHelper
import com.jaldavex.sdk.helpers.ImageConverter
import com.jaldavex.sdk.helpers.IntentFactory
import logging.Logger
import java.io.File
import java.util.concurrent.CancellationException

class DocumentUploadManager(
    private val context: Context,
    private val appBuildConstants: AppBuildConstants,
    private val exceptionLogger: ExceptionReporter
) {
    /**
     * Application id plus ".provider", e.g. "a.b" gives "a.b.provider"; it is passed to the camera
     * intent as the file provider name for the temp file.
     */
    private val providerAuthority get() = appBuildConstants.applicationId + ".provider"

    private var intentReceived = false
    private var noIntentData = false
    private var intentData: Uri? = null
    private var filePath: String? = null
    private var tempFile: File? = null

    fun reset() {
        intentReceived = false
        intentData = null
        tempFile = null
        filePath = null
    }

    fun getFilePath() = filePath
    fun isIntentReceived() = intentReceived

    fun handleIntent(intent: Intent?) {
        intentReceived = true
        // True when no intent came back or it carries no data URI.
        noIntentData = intent == null || intent.data == null
        intentData = intent?.data
    }

    fun createUploadIntent(uploadAction: PhotoSource): Intent? {
        var intent: Intent? = null
        try {
            // A new temp file is made on every call; if creation throws, it is only logged and
            // tempFile and filePath keep what they held before.
            tempFile = FileStorageHelper.createTempImageFile(context)
            filePath = tempFile?.path
        } catch (e: FileStorageHelper.FileException) {
            Logger.d(e)
        }

        when (uploadAction) {
            // The camera intent needs the temp file as its target, so with no temp file this
            // branch returns null.
            PhotoSource.CAMERA -> tempFile?.let { tmpFile ->
                intent = IntentFactory.createCameraIntent(
                    context = context, file = tmpFile, fileProviderName = providerAuthority
                )
            }
            // The picker gets no temp file; the chosen image arrives later as the intent's data
            // URI.
            PhotoSource.GALLERY -> intent = IntentFactory.createFilePickerIntent()
        }

        return intent
    }

    /**
     * With a URI from handleIntent the content is rendered to filePath, otherwise the image
     * already at filePath is resized; both are capped at SIZE_LIMIT total pixels, so 4000x3000
     * (12M) is reduced.
     */
    fun compressFile(filePath: String): File = intentData?.let {
        ImageConverter.renderUriToPath(
            contentResolver = context.contentResolver,
            filePath = filePath,
            data = it,
            maxTotalPixels = SIZE_LIMIT,
            quality = IMAGE_QUALITY
        )
    }
        ?: ImageConverter.resizeImagePath(
            filePath = filePath,
            maxTotalPixels = SIZE_LIMIT,
            quality = IMAGE_QUALITY
        )

    fun handleError(t: Throwable) {
        exceptionLogger.log(t)

        // A cancellation is logged but leaves the state intact; any other error also clears it via
        // reset.
        if (t !is CancellationException) {
            reset()
        }
    }

    companion object {
        /**
         * Budget on width times height, e.g. 2500x2000 is exactly at the limit.
         */
        private const val SIZE_LIMIT = 5000000
        private const val IMAGE_QUALITY = 90
    }
}
