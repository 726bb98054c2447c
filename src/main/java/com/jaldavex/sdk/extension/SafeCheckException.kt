/*
 * IllegalStateException subtype with no message or cause; IllegalStateException handlers catch it
 * too.
 */
package com.jaldavex.sdk.extension

class SafeCheckException : IllegalStateException()
