package turf

/**
 * The horse-racing app's state as the sports list needs it: whether it is installed, and whether
 * the list shows the reopening hint instead of the usual one.
 */
interface TurfManager {
    val isTurfAppInstalled: Boolean

    val isTurfReopeningHintVisible: Boolean
}
