/*
 * Runs IBAN scanning for a camera screen: camera frames or a picked image become ML Kit input
 * images, a lazily created Latin text recognizer reads them, and each recognized line is checked
 * against an IBAN pattern. Matches, lifecycle changes, torch toggles and cancellations go out as
 * IbanOcrViewAction effects, while the view state holds only a hint text. Both detection paths
 * share the one recognizer, which onCleared closes only if it was ever created.
 */
package com.jaldavex.camera.ui.ibanocr

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.camera.core.ImageProxy
import androidx.camera.core.TorchState
import androidx.lifecycle.LiveData
import com.jaldavex.architecture.FragmentBaseViewModel
import com.jaldavex.camera.CameraResourceIdsOne
import com.jaldavex.camera.CameraStrings
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import app.errors2.reportThrowable
import logging.Logger
import viewmodel.BaseViewModelFactory

class IbanOcrViewModel(private val appcontext: Context) : FragmentBaseViewModel<ShareButtonViewState, IbanOcrViewAction>(appcontext, ShareButtonViewState()) {
    interface IbanOcrViewModelFactory : BaseViewModelFactory<IbanOcrViewModel>

    /**
     * Kept as a Lazy so that onCleared can ask isInitialized and skip creating a client just to
     * close it.
     */
    private val recognizerLazy = lazy { TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS) }
    private val recognizer by recognizerLazy

    init {
        updateViewState {
            ShareButtonViewState(hint = CameraStrings.initialHint)
        }
    }

    override fun onPaused() {
        sendEffect(IbanOcrViewAction.ShutdownIbanOcr)
    }

    override fun onResumed() {
        sendEffect(IbanOcrViewAction.StartIbanOcr)
    }

    override fun onCleared() {
        if (recognizerLazy.isInitialized()) recognizer.close()
        super.onCleared()
    }

    fun onBackPressed() {
        sendEffect(IbanOcrViewAction.BackPressed)
    }

    fun validateIban(text: String) {
        // Whitespace is stripped and the whole string must match: two capitals, two digits, then
        // 14 to 34 capitals or digits, so 18 to 38 characters in all. For example, "AB12 3456 7890
        // 1234 56" cleans to 18 characters and passes, while lowercase text fails. The effect
        // still carries the original text with its spaces.
        val cleaned = text.replace("\\s".toRegex(), "")
        if ("^[A-Z]{2}[0-9]{2}[0-9A-Z]{14,34}".toRegex().matches(cleaned)) {
            try {
                sendEffect(IbanOcrViewAction.SendIbanDetected(text))
            } catch (ignored: IllegalStateException) {
                // a detection whose effect cannot be sent is dropped
            }
        }
    }

    fun processResults(text: Text) {
        // Each line is checked on its own, so several matching lines send several effects. The
        // hint changes to noIbanHint only when nothing was recognized, not when the recognized
        // text simply holds no IBAN.
        if (!text.textBlocks.isNullOrEmpty()) {
            text.textBlocks.forEach { block ->
                block.lines.forEach { line ->
                    validateIban(line.text)
                }
            }
        } else {
            updateViewState { it.copy(hint = CameraStrings.noIbanHint) }
        }
    }

    fun detectIbanFromUri(imageUri:Uri){
        val image = try {
            InputImage.fromFilePath(appcontext, imageUri)
        } catch (e: Exception) {
            e.reportThrowable()
            // Only an image that can't be loaded cancels detection; a recognizer failure further
            // down is only logged.
            sendEffect(IbanOcrViewAction.CancelIbanDetection)
            null
        } ?: return
        recognizer.process(image)
            .addOnSuccessListener { text ->
                processResults(text)
            }
            .addOnFailureListener { e ->
                Logger.w("Error detecting Iban $e")
            }
    }

    @SuppressLint("UnsafeExperimentalUsageError")
    fun detectIbanFromImageProxy(proxyImage: ImageProxy) {
        val client = recognizer
        val mediaImage = proxyImage.image
        if (mediaImage != null) {
            val image = InputImage.fromMediaImage(
                mediaImage,
                proxyImage.imageInfo.rotationDegrees
            )
            client.process(image)
                .addOnSuccessListener { text ->
                    processResults(text)
                }
                .addOnFailureListener { e ->
                    Logger.w("Error detecting Iban $e")
                }
                .addOnCompleteListener {
                    // The proxy is closed after success and after failure alike, because CameraX
                    // delivers no further analysis frames until it is closed.
                    proxyImage.close()
                }
        }
    }

    fun onCancelDetection(){
        sendEffect(IbanOcrViewAction.OpenLibrary)
    }

    fun onTorchStateChanged(torchState: LiveData<Int>?) {
        // A null LiveData or a null value counts as off, so the action asks to enable the torch
        // and uses firstResourceId.
        if (torchState?.value==TorchState.ON) {
            sendEffect(IbanOcrViewAction.ToggleTorch(isEnable = false, imageId = CameraResourceIdsOne.secondResourceId))
        } else{
            sendEffect(IbanOcrViewAction.ToggleTorch(isEnable = true, imageId = CameraResourceIdsOne.firstResourceId))
        }
    }
}
