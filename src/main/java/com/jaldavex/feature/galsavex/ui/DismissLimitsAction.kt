package com.jaldavex.feature.galsavex.ui

/**
 * The limits modal's cancel button. Was a Java class, which cannot implement the sealed
 * BetSlipAction; it reads DismissLimitsModal, not the class name.
 */
object DismissLimitsAction : BetSlipAction {
    override fun toString() = "DismissLimitsModal"
}
