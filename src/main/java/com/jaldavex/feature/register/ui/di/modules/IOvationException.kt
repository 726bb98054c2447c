package com.jaldavex.feature.register.ui.di.modules

/**
 * A failure of the device fingerprint (Iovation blackbox) fetch, wrapping its cause.
 */
class IOvationException(cause: Throwable) : Exception(cause)
