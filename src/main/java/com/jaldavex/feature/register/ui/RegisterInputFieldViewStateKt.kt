package com.jaldavex.feature.register.ui

import androidx.compose.runtime.Composable
import com.jaldavex.tactics.inputfields.ValidationMessage
import compose.getValue
import app.immutable.ValidationMessages
import kotlinx.collections.immutable.toImmutableList

/**
 * Must run inside composition because each text is resolved with getValue. Messages keep their
 * list order and their style.
 */
@Composable
internal fun List<RegisterInputFieldViewState.ValidationMessage>.toValidationMessages(): ValidationMessages {
    return map {
        ValidationMessage(
            text = it.text.getValue(previewText = "Some message"),
            style = it.style,
        )
    }.let { it.toImmutableList() }
}
