/*
 * Lets callers use the shorter LegacyVisibilityState name for LegacyVisibilityViewState.
 */
package state

typealias LegacyVisibilityState<T> = LegacyVisibilityViewState<T>
