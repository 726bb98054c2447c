package com.jaldavex.feature.telmevel.ui

/**
 * String ids of the bet cancellation modals and sheet.
 */
object JalvedorResourceKeys {
    val confirmCancelSecondaryButton = R.string.confirmCancelSecondaryButton
    val errorCancelButton = R.string.errorCancelButton
    val telmeVelValidatedTitle = R.string.telmeVelValidatedTitle
}
