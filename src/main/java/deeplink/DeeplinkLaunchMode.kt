package deeplink

/**
 * INTERNAL links start their screen directly; EXTERNAL ones came from an intent and are forwarded.
 */
enum class DeeplinkLaunchMode {
    INTERNAL,
    EXTERNAL,
}
