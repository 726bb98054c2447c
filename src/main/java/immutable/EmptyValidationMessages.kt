package immutable

import app.immutable.ValidationMessages
import kotlinx.collections.immutable.persistentListOf

/**
 * No element: the empty immutable list the design components take as "no message".
 */
fun <E> emptyValidationMessages(): ValidationMessages<E> = persistentListOf()

/** The given messages, in order, as the immutable list the design components take. */
fun <E> validationMessages(vararg messages: E): ValidationMessages<E> = persistentListOf(*messages)
