package immutable

import app.immutable.ValidationMessages
import kotlinx.collections.immutable.persistentListOf

/**
 * No element: the empty immutable list the design components take as "no message".
 */
fun <E> emptyValidationMessages(): ValidationMessages<E> = persistentListOf()
