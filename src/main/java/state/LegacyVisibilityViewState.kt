package state

/**
 * Nothing ties data to visible, and data may be null either way.
 */
data class LegacyVisibilityViewState(val visible: Boolean, val data: Any?)
