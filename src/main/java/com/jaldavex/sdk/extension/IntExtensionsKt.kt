/*
 * Int helpers: null as zero, and capped badge text.
 */
@file:JvmName("IntExtensionsKt")

package com.jaldavex.sdk.extension

fun Int?.orZero(): Int {
    return this ?: 0
}

fun Int.toBadgeText(): String {
    // Example: 99 gives "99", and 100 gives "99+".
    return if (this < 100) toString() else "99+"
}
