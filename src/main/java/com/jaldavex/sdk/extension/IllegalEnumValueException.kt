package com.jaldavex.sdk.extension

/**
 * Reported when a value has no matching enum constant and no default to fall back on.
 */
class IllegalEnumValueException(message: String) : IllegalArgumentException(message)
