package app.stakes

/**
 * One-off events of the stream-and-bet toolbar.
 */
sealed interface StreamAndBetToolbarEffect {
    data object GoBack : StreamAndBetToolbarEffect
}
