package com.jaldavex.feature.galsavex.ui

/**
 * The limits modal's accept button. Was a Java class, which cannot implement the sealed
 * GalsaVexAction; it reads ValidateLimitsModal, not the class name.
 */
object ValidateLimitsAction : GalsaVexAction {
    override fun toString() = "ValidateLimitsModal"
}
