/*
 * Holds the immutable state of the proof-of-address registration step: document tags, button and
 * loading flags, the upload modal's text resources, and a derived content opacity.
 */
package com.jaldavex.feature.register.ui.proofofaddress

import com.jaldavex.documents.ui.identity.DocumentsIdentityTag
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.feature.register.ui.proofofid.RegisterDocUploadModalViewState

/**
 * Every field except proofOfAddressTag has a default, so the initial state shows Skip and hides
 * Next.
 */
data class RegisterProofOfAddressViewState(
    val proofOfAddressTag: DocumentsIdentityTag,
    val mailVerificationTag: DocumentsIdentityTag = DocumentsIdentityTag.None,
    val isNextButtonVisible: Boolean = false,
    val isSkipButtonVisible: Boolean = true,
    val isLoading: Boolean = false,
    val isMediumClickable: Boolean = false,
    val modalViewState: RegisterDocUploadModalViewState = RegisterDocUploadModalViewState(
        titleResId = RegisterStrings.TITLE,
        messageResId = RegisterStrings.MESSAGE,
        resendBtnResId = RegisterStrings.RESEND_BUTTON,
        closeBtnResId = RegisterStrings.CLOSE_BUTTON
    )
) {
    /**
     * Declared in the body, so equals ignores it and copy() recomputes it: isLoading true gives
     * 0.4, else 1.
     */
    val contentAlpha: Float = if (isLoading) 0.4f else 1f
}
