package com.jaldavex.feature.galsavex.ui

/**
 * The limits modal's cancel button. Was a Java class, which cannot implement the sealed
 * GalsaVexAction; it reads DismissLimitsModal, not the class name.
 */
object DismissLimitsAction : GalsaVexAction {
    override fun toString() = "DismissLimitsModal"
}
