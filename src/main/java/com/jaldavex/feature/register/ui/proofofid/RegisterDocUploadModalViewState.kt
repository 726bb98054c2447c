/*
 * Describes the document upload modal: a visibility flag that is off by default, and string
 * resource ids for its title, message, resend and close buttons.
 */
package com.jaldavex.feature.register.ui.proofofid

import com.jaldavex.feature.register.ui.RegisterStrings

data class RegisterDocUploadModalViewState(
    val isDisplayed: Boolean = false,
    val titleResId: Int = RegisterStrings.docUploadModalTitle,
    val messageResId: Int = RegisterStrings.docUploadModalMessage,
    val resendBtnResId: Int = RegisterStrings.docUploadModalResendButton,
    val closeBtnResId: Int = RegisterStrings.docUploadModalCloseButton
)
