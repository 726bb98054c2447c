package app.sport

/**
 * A page of the sport web site, given by the path added to its base url.
 */
interface WebViewUrl {
    val suffixUrl: String
}
