package app.sport

/**
 * The site's pages the app opens in a web view, each by the path that follows the sport site's
 * base url.
 */
enum class LegalPageType(override val suffixUrl: String) : WebViewUrl {
    FAQ("faq"),
    TERMANDCONDITIONS("terms-and-conditions"),
    PRIVACYPOLICY("privacy-policy"),
    RESPONSIBLEGAMING("responsible-gaming"),
    RESPONSIBLE_GAMING_LIMITS("responsible-gaming/limits"),
    // GUESS: the content id's place; NotificationWebViewModel.fetchUrl formats the id into the page URL.
    CHALLENGE("challenge/%d"),
    PROMOTION("promotion/%d"),
    TRANSACTIONS("transactions"),
    MESSAGES("messages"),
    PAYMENTMETHODS("payment-methods"),
    ICJE_TEST("icje-test");

    /** The page's key, which is also its path. */
    fun value(): String = suffixUrl

    fun path(): String = suffixUrl
}
