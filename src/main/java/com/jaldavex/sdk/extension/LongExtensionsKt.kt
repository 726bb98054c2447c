/*
 * Treats a null Long as zero.
 */
@file:JvmName("LongExtensionsKt")

package com.jaldavex.sdk.extension

fun Long?.orZero(): Long {
    return this ?: 0L
}
