/*
 * Holds keys for terms web pages; each key supplies its own URL suffix as WebViewUrl's suffixUrl.
 */
package app.terms

import app.sport.WebViewUrl

sealed class TermsKey(override val suffixUrl: String) : WebViewUrl {

    object TermsAndConditionsKey : TermsKey("termsAndConditions")
}
