/*
 * An exception type that takes another exception and passes it to Exception as its cause.
 */
package com.jaldavex.rox.exception

class RoxSendPushException(e: Exception) : Exception(e)
