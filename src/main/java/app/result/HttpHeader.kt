package app.result

/**
 * Header names the interceptors read and write. Lowercase, as OkHttp's toMultimap gives them.
 */
enum class HttpHeader(val value: String) {
    USER_AGENT("user-agent"),
    APP_ID("app-id"),
    CHANNEL_ID("channel-id"),
    ACCEPT("accept"),
    APP_VERSION("app-version"),
    X_CORRELATION_ID("x-correlation-id"),
    X_BG_REQUESTER_CORRELATION_ID("x-bg-requester-correlation-id"),
    X_BG_FINGERPRINT("x-bg-fingerprint"),
    X_TMP_FINGERPRINT("x-tmp-fingerprint"),
    X_BG_REGULATION("x-bg-regulation"),
    X_REGULATION_TOKEN("x-regulation-token"),
    IS_PUBLIC("ispublic"),
    IS_CDN("iscdn"),
    IGNORE_JWT_TOKEN("ignorejwttoken"),
    JWT("jwt"),
}
