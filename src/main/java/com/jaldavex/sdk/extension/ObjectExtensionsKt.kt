package com.jaldavex.sdk.extension

/**
 * Does nothing; calling it requires a non-null receiver.
 */
fun Any.ensureNotNull() {}

/**
 * Does nothing; marks a branch that is meant to be empty.
 */
fun doNothing() {}

/**
 * The value itself; used after a when to make the compiler require every branch.
 */
val <T> T.exhaustive: T
    get() = this
