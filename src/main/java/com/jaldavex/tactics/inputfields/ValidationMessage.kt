/*
 * Pairs a message text with an input field step status.
 */
package com.jaldavex.tactics.inputfields

data class ValidationMessage(
    val text: String,
    val style: InputFieldStepStatus
)
