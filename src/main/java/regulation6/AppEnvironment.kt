package regulation6

/**
 * The backend environment the app talks to.
 */
enum class AppEnvironment {
    DEV,
    STUB,
    STAGE1,
    STAGE2,
    PROD,
}
