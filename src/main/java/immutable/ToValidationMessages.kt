package immutable

import app.immutable.ValidationMessages
import kotlinx.collections.immutable.toImmutableList

/**
 * The elements in their order as an immutable list, the form the design components take their
 * item and message lists in.
 */
fun <E> Iterable<E>.toValidationMessages(): ValidationMessages<E> = toImmutableList()
