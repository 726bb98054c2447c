/*
 * Builds sport URLs by joining a fixed base and a path as plain strings, with no separator added.
 */
package app.sport

class SportUrl(private val baseUrlSport: String) {

    fun resolveUrl(webViewUrl: WebViewUrl): String {
        return appendPath(webViewUrl.suffixUrl)
    }

    fun appendPath(path: String): String {
        return baseUrlSport + path
    }
}
