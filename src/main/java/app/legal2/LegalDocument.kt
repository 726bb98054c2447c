/*
 * Gives each legal page a WebView URL suffix equal to its LegalPageType value, exposed through
 * suffixUrl.
 */
package app.legal2

import app.sport.LegalPageType
import app.sport.WebViewUrl

sealed class LegalDocument(private val documentKey: String) : WebViewUrl {

    data object PrivacyPolicy : LegalDocument(LegalPageType.PRIVACYPOLICY.value())
    data object TermsAndConditions : LegalDocument(LegalPageType.TERMANDCONDITIONS.value())

    override val suffixUrl: String get() = documentKey
}
