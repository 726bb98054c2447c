package com.jaldavex.camera.ui.ibanocr

import androidx.annotation.StringRes

/**
 * The IBAN scanner's state (the name IbanOcrViewModel gives it): the string id of the hint shown
 * above the camera preview.
 */
data class ShareButtonViewState(@StringRes val hint: Int = 0)
