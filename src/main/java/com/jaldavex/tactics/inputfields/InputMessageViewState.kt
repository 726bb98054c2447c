/*
 * Holds one input message's text, with the variant defaulting to DEF and the style to NEUTRAL.
 */
package com.jaldavex.tactics.inputfields

import com.jaldavex.tactics.inputfields.InputFieldStepStatus.NEUTRAL
import com.jaldavex.tactics.inputfields.InputFieldType.DEF

data class InputMessageViewState(
    val text: String,
    val version: InputFieldType = DEF,
    val style: InputFieldStepStatus = NEUTRAL
)
