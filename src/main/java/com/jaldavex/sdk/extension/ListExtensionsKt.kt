package com.jaldavex.sdk.extension

/**
 * Adds [element] to this list if [condition] is true, at [index] when it is not negative,
 * and returns this same list.
 */
fun <T> MutableList<T>.addIf(
    condition: Boolean,
    element: T,
    index: Int = -1
): MutableList<T> =
    also {
        if (condition) {
            // A negative index, including the default -1, appends; an index above size throws
            // IndexOutOfBoundsException.
            if (index >= 0) {
                add(index, element)
            } else {
                add(element)
            }
        }
    }

/**
 * Returns a copy of the list where the first item matching [predicate]
 * is replaced by [element], or the list plus [element] when no item matches.
 */
fun <T> List<T>.replaceFirstOrAppend(element: T, predicate: (T) -> Boolean): List<T> {
    // Later matches stay as they are: replacing the first 2 in [1, 2, 2] by 5 gives [1, 5, 2].
    val index = indexOfFirst(predicate)
    return when (index) {
        -1 -> this + element
        else -> toMutableList().apply {
            set(index, element)
        }
    }
}

inline fun <T> List<T>.plusIf(
    condition: Boolean,
    element: T
): List<T> =
    if (condition) this + listOf(element) else this

fun <T, R> List<T>.mapIndexedIsFirst(function: (isFirst: Boolean, item: T) -> R): List<R> {
    return mapIndexed { index: Int, value: T -> function(index == 0, value) }
}

fun <T, R> List<T>.mapIndexedIsFirstAndLast(function: (isFirst: Boolean, isLast: Boolean, item: T) -> R): List<R> {
    // A single-item list gets isFirst and isLast both true; for size 3 the flags are (true,
    // false), (false, false), (false, true).
    return mapIndexed { index: Int, value: T -> function(index == 0, this.size == index + 1, value) }
}

fun <T, R> List<T>.mapIndexedIsLast(function: (isLast: Boolean, item: T) -> R): List<R> {
    return mapIndexed { index: Int, value: T -> function(this.size == index + 1, value) }
}

/**
 * Null means either the end was reached or the next element is itself null.
 */
fun <T> ListIterator<T>.nextOrNull(): T? = when (hasNext()) {
    true -> next()
    else -> null
}

fun <T> ListIterator<T>.previousOrNull(): T? = when (hasPrevious()) {
    true -> previous()
    else -> null
}

/**
 * Returns a copy of the list where the first item matching [predicate]
 * is replaced by the result of [newValue] on it, or the list itself when no item matches.
 */
inline fun <T> List<T>.replaceFirstMatching(
    crossinline newValue: (T) -> T,
    predicate: (T) -> Boolean
): List<T> {
    val index = indexOfFirst(predicate)
    // With no match, this same instance is returned, not a copy.
    return when (index) {
        -1 -> this
        else -> toMutableList().also { it[index] = newValue(it[index]) }
    }
}

inline fun <T> List<T?>.replaceAllMatching(
    crossinline newValueProvider: (T?) -> T,
    predicate: (T?) -> Boolean
): List<T?> {
    // Every matching item is replaced, nulls included when the predicate accepts them, in a new
    // list.
    return map { item ->
        if (predicate(item)) newValueProvider(item)
        else item
    }
}

/**
 * Returns a copy of the list where every item matching [predicate] is replaced by the result of
 * [transform] on it.
 */
inline fun <T> List<T>.updateIf(
    transform: (T) -> T,
    predicate: (T) -> Boolean
): List<T> = map { item -> if (predicate(item)) transform(item) else item }
