package com.jaldavex.rox.exception

/**
 * Thrown when Rox is used before its initialize method was called.
 */
class RoxNotInitializedException : IllegalStateException("Rox is not initialized")
