package com.jaldavex.feature.galsavex.ui

/**
 * The limits modal's accept button. Was a Java class, which cannot implement the sealed
 * BetSlipAction; it reads ValidateLimitsModal, not the class name.
 */
object ValidateLimitsAction : BetSlipAction {
    override fun toString() = "ValidateLimitsModal"
}
