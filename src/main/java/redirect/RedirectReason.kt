package redirect

/**
 * Why the payment page asks the app to load a page in app; the page sends the value.
 */
enum class RedirectReason(val value: String) {
    FAQ("faq"),
}
