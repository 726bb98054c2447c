/*
 * Plain Exception subclass whose only state is the message passed in.
 */
package com.jaldavex.sdk.extension

class DuplicatedDataException(message: String) : Exception(message)
