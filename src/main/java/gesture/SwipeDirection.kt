package gesture

/**
 * The direction of a detected swipe.
 */
enum class SwipeDirection {
    Left,
    Right,
    Up,
    Down
}
