/*
 * Pairs a visibility flag with data; T is covariant for read-only use.
 */
package state

data class LegacyVisibilityViewState<out T>(val visible: Boolean, val data: T)
