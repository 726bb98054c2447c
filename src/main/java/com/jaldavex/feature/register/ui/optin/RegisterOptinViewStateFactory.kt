/*
 * Builds the initial opt-in view state. Its only non-default field is the terms-and-privacy text,
 * which comes from a string resource where marker pairs surround the two link labels. The markers
 * are stripped, the text is styled, and each label's span is tagged with a TNC or PRIVACY string
 * annotation.
 */
package com.jaldavex.feature.register.ui.optin

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.compose.extensions.appendTextWithStyles
import com.jaldavex.compose.extensions.defaultHtmlTextStyles
import com.jaldavex.feature.register.ui.RegisterStrings

class RegisterOptinViewStateFactory(
    private val appContext: Context,
) {
    // %1@...%2@ wraps the terms link text, %3@...%4@ wraps the privacy link text
    private val tncRegex = "%1@(.*)%2@".toRegex()
    private val privacyRegex = "%3@(.*)%4@".toRegex()

    private fun buildTncAndPrivacyText(): AnnotatedString =
        AnnotatedString.Builder().apply {
            val rawText = appContext.getString(RegisterStrings.optinTncAndPrivacy)
            // Each marker is removed on its own. For example, "Accept %1@terms%2@" becomes "Accept
            // terms".
            val annotatedString =
                rawText.run {
                    replace("%1@", "")
                        .replace("%2@", "")
                        .replace("%3@", "")
                        .replace("%4@", "")
                }

            appendTextWithStyles(
                annotatedString,
                defaultHtmlTextStyles(),
            )

            // The link texts are read from the raw text, before the markers are removed
            val tncValue = tncRegex.find(rawText)?.groupValues?.get(1)
            val privacyValue = privacyRegex.find(rawText)?.groupValues?.get(1)

            // Annotation offsets must index the styled text that has been built, not the raw
            // resource, so the text is read back from the builder.
            val completeText =
                toAnnotatedString()
                    .text

            // The span covers the first occurrence of the label. For example, "terms" found at
            // index 7 is tagged from 7 to 12.
            tncValue?.let { tnc ->
                val startIndex = completeText.indexOf(tnc)
                addStringAnnotation(
                    "TNC",
                    "TNC",
                    startIndex,
                    startIndex + tnc.length,
                )
            }

            privacyValue?.let { privacy ->
                val startIndex = completeText.indexOf(privacy)
                addStringAnnotation(
                    "PRIVACY",
                    "PRIVACY",
                    startIndex,
                    startIndex + privacy.length,
                )
            }
        }.toAnnotatedString()

    /**
     * Each call reads the resource and rebuilds the text again, and every other field keeps its
     * default.
     */
    fun createViewState(): RegisterOptinViewState = RegisterOptinViewState(
        tncAndPrivacy = buildTncAndPrivacyText(),
    )

    companion object
}
