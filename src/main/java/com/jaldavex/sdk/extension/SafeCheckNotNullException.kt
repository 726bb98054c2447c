/*
 * NullPointerException subtype with no message or cause; NullPointerException handlers catch it
 * too.
 */
package com.jaldavex.sdk.extension

class SafeCheckNotNullException : NullPointerException()
