/*
 * Converts a field's validation messages into the input-field component's message type during
 * composition, resolving each text resource there.
 */
package com.jaldavex.feature.register.ui

import androidx.compose.runtime.Composable
import com.jaldavex.tactics.inputfields.ValidationMessage
import app.compose.text.stringResourceStateWithPreview
import app.immutable.ValidationMessages
import kotlinx.collections.immutable.toImmutableList

@Composable
internal fun List<RegisterInputFieldViewState.ValidationMessage>.toValidationMessages(): ValidationMessages<ValidationMessage> {
    // Message order is kept, and an empty list yields an empty immutable list.
    return map {
        ValidationMessage(
            text = stringResourceStateWithPreview(it.text, "Some message"),
            style = it.style,
        )
    }.let { it.toImmutableList() }
}
