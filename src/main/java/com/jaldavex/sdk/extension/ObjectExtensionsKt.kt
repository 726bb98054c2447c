package com.jaldavex.sdk.extension

/**
 * Does nothing; calling it requires a non-null receiver.
 */
fun Any.ensureNotNull() {}
