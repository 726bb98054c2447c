/*
 * Models a document's review outcome as approved, pending or rejected, each a data class under one
 * sealed interface. Each case fills in the fields it does not take, such as an empty date or a
 * hidden reason for pending, so callers can read any status the same way. The tag property turns
 * the status text and case into a large tag styled positive, neutral or negative.
 */
package com.jaldavex.documents.ui.home

import com.jaldavex.tactics.inputfields.InputFieldStepStatus
import com.jaldavex.tactics.inputfields.InputFieldType
import com.jaldavex.tactics.inputfields.InputMessageViewState
import com.jaldavex.tactics.tags.TagSize
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagStyle
import com.jaldavex.tactics.tags.TagViewState

sealed interface DocumentStatus {
    val id: String
    val statusText: String
    val verificationDate: String
    val displayReason: Boolean
    val reasonMessageViewState: InputMessageViewState
    val showSeparator: Boolean

    // Built on every access from the status text and the concrete status type.
    val tag: TagViewState
        get() {
            val text = statusText
            val tagSize = TagSize.LARGE
            // This is exhaustive over the sealed cases, so adding a new status type will not
            // compile until it gets a style here.
            val tagStyle = when (this) {
                is Approved -> TagStyle.POSITIVE
                is Pending -> TagStyle.NEUTRAL
                is Rejected -> TagStyle.NEGATIVE
            }

            val tagSpecs = TagSpecs(type = tagStyle, size = tagSize)
            return TagViewState(text = text, specs = tagSpecs)
        }

    /**
     * Only statusText is required: id and verificationDate default to empty strings, and the
     * reason is always hidden.
     */
    data class Approved(
        override val id: String = "",
        override val statusText: String,
        override val verificationDate: String = "",
    ) : DocumentStatus {
        override val displayReason: Boolean = false
        override val showSeparator: Boolean = true
        override val reasonMessageViewState = InputMessageViewState(text = "")
    }

    data class Rejected(
        override val id: String,
        override val statusText: String,
        override val verificationDate: String,
        override val displayReason: Boolean,
        override val reasonMessageViewState: InputMessageViewState
    ) : DocumentStatus {

        /**
         * Wraps a plain reason string in an error-styled message of type DEF; for example,
         * reasonMessage "Blurry photo" becomes an error message showing that text.
         */
        constructor(
            id: String,
            statusText: String,
            verificationDate: String,
            displayReason: Boolean,
            reasonMessage: String
        ) : this(
            id = id,
            statusText = statusText,
            verificationDate = verificationDate,
            displayReason = displayReason,
            reasonMessageViewState = InputMessageViewState(
                text = reasonMessage,
                version = InputFieldType.DEF,
                style = InputFieldStepStatus.ERROR
            ),
        )

        override val showSeparator: Boolean = true
    }

    /**
     * Carries only an id and status text, and every other field is fixed.
     */
    data class Pending(
        override val id: String,
        override val statusText: String,
    ) : DocumentStatus {
        override val displayReason: Boolean = false
        override val verificationDate: String = ""
        override val reasonMessageViewState: InputMessageViewState = InputMessageViewState(text = "")
        override val showSeparator: Boolean = true
    }
}
