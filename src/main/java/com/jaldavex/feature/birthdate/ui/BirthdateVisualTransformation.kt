/*
 * Fixes the mask to two, two and four '#' slots separated by slashes, which typed characters fill
 * in order.
 */
package com.jaldavex.feature.birthdate.ui

import com.jaldavex.compose.text.MaskedVisualTransformation
import com.jaldavex.compose.text.TextTint

/**
 * alwaysShowMask defaults to true, but BirthdateComponent passes its focus state.
 */
class BirthdateVisualTransformation(
    maskTint: TextTint,
    progressivePlaceholder: String = "",
    alwaysShowMask: Boolean = true,
) : MaskedVisualTransformation(
    mask = "##/##/####",
    maskChar = '#',
    maskTint = maskTint,
    progressivePlaceholder = progressivePlaceholder,
    alwaysShowMask = alwaysShowMask,
)
