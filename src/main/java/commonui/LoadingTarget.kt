package commonui

/**
 * Which part of the match header a loader is shown for.
 */
enum class LoadingTarget {
    STATISTICS,
    STREAMING
}
