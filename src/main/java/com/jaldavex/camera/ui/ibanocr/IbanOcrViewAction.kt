/*
 * Defines the closed set of one-shot actions the IBAN OCR view model sends as effects; the data
 * classes carry the detected line text, or the torch's next state and icon.
 */
package com.jaldavex.camera.ui.ibanocr

import androidx.annotation.DrawableRes

sealed interface IbanOcrViewAction {
    data object StartIbanOcr : IbanOcrViewAction
    data object ShutdownIbanOcr : IbanOcrViewAction
    data object BackPressed : IbanOcrViewAction
    data object CancelIbanDetection: IbanOcrViewAction
    data class SendIbanDetected(val ibanResult: String) : IbanOcrViewAction
    data class ToggleTorch(val isEnable: Boolean, @DrawableRes val imageId: Int): IbanOcrViewAction
    data object OpenLibrary: IbanOcrViewAction
}
