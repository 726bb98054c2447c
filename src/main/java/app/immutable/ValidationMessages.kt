/*
 * Gives the kotlinx ImmutableList the name ValidationMessages for any element type.
 */
package app.immutable

typealias ValidationMessages<E> = kotlinx.collections.immutable.ImmutableList<E>
