/*
 * Converts a terms-and-conditions verification step into the screen's initial state. The localized
 * content is styled into an annotated string, and its first styled span is made the tappable link.
 * Consent always starts off, and the step's popup text fills and toggles the extra-information
 * section.
 */
package com.jaldavex.feature.login.ui.digest.tnc

import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.compose.extensions.appendTextWithStyles
import com.jaldavex.compose.extensions.defaultHtmlTextStyles
import javax.inject.Inject
import app.providers2.StringResolver
import strings.StringResources
import app.verify.VerificationStep

class DigestTncViewStateMapper @Inject constructor(
    private val resourceProvider: StringResolver,
) {

    fun toViewState(digest: VerificationStep.Tnc) = run {
        // The builder is materialized once to inspect the spans the styling produced, then
        // annotated and materialized again, because the first result does not carry the
        // annotation. If the styling yields no spans, no annotation is added and taps on the text
        // do nothing.
        val contentText = run {
            val annotatedStringBuilder = AnnotatedString.Builder()
            annotatedStringBuilder.appendTextWithStyles(
                resourceProvider.getString(StringResources.tncContent),
                defaultHtmlTextStyles()
            )
            val annotatedString = annotatedStringBuilder.toAnnotatedString()
            // The first styled span is marked as the clickable terms and conditions link.
            annotatedString.spanStyles.firstOrNull()
                ?.let {
                    annotatedStringBuilder.addStringAnnotation(
                        "",
                        "terms_and_conditions",
                        it.start,
                        it.end
                    )
                }
            annotatedStringBuilder.toAnnotatedString()
        }

        val moreInformationText = digest.popupText

        DigestTncViewState(
            consent = false,
            contentText = contentText,
            moreInformationText = moreInformationText,
            displayMoreInformation = digest.popupText.isNotEmpty()
        )
    }
}
