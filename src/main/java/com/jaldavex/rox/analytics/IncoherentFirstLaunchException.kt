package com.jaldavex.rox.analytics

/**
 * Reported when the first-launch flag and the session count disagree.
 */
class IncoherentFirstLaunchException(message: String) : IllegalStateException(message)
