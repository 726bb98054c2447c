package app.sport

/**
 * What the web pages are told about the app that shows them.
 */
interface WebViewConfiguration {
    val versionCode: Int
    val channel: String
    val productName: String
    val versionName: String
    val applicationId: String
}
