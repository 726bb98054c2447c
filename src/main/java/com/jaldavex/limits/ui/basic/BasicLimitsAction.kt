package com.jaldavex.limits.ui.basic

/**
 * What the basic limits screens (FR and PL) send to their view model: a field edited, an info
 * icon clicked, a profile picked, the info modal dismissed.
 */
interface BasicLimitsAction {
    data class ProfileLimitClicked(val basicProfileLimit: BasicProfileLimit) : BasicLimitsAction

    data object InfoDismissed : BasicLimitsAction
}
