/*
 * Wraps a failed token fetch as an IOException, with an optional status code.
 */
package com.jaldavex.network.interceptor

import java.io.IOException

class HandshakeTokenException(cause: Throwable, val code: Int?) :
    IOException("Exception occured while retrieving token", cause)
