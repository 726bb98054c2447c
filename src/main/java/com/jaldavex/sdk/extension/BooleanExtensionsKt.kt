/*
 * Tests a nullable Boolean: the isNullOr pair also matches null, while isTrue and isFalse return
 * false for it.
 */
@file:JvmName("BooleanExtensionsKt")

package com.jaldavex.sdk.extension

fun Boolean?.isNullOrFalse(): Boolean {
    return this == null || this == false
}

fun Boolean?.isNullOrTrue(): Boolean {
    return this == null || this == true
}

fun Boolean?.isFalse(): Boolean {
    return this == false
}

fun Boolean?.isTrue(): Boolean {
    return this == true
}
