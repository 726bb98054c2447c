/*
 * Immutable screen state whose defaults mean consent off, empty text and no extra-information
 * section.
 */
package com.jaldavex.feature.login.ui.digest.tnc

import androidx.compose.ui.text.AnnotatedString

data class DigestTncViewState(
    val consent: Boolean = false,
    val contentText: AnnotatedString = AnnotatedString(""),
    val moreInformationText: String = "",
    val displayMoreInformation: Boolean = false
) {
    companion object
}
