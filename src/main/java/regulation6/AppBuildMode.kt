package regulation6

/**
 * Whether this is a debug or a release build.
 */
enum class AppBuildMode {
    DEBUG,
    RELEASE,
}
