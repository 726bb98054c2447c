/*
 * One-shot effects the opt-in view model can emit: show a transient popup message, dismiss,
 * cancel, or pass on a navigation event.
 */
package com.jaldavex.feature.register.ui.optin

import app.message.transientmessage.TransientAppMessage
import app.lifecycle.NavigationEvent

sealed class RegisterOptinViewEffect {
    data class DisplayPopup(val message: TransientAppMessage) : RegisterOptinViewEffect()
    object Dismiss : RegisterOptinViewEffect()
    object Cancel : RegisterOptinViewEffect()
    data class Navigation(val navigationViewEffect: NavigationEvent) :
        RegisterOptinViewEffect()
}
