/*
 * Closed set of registration events; only DisplayPopup carries data, a transient message to show
 * the user.
 */
package com.jaldavex.feature.register.ui

import app.message.transientmessage.TransientAppMessage

sealed class RegisterEvent2 {

    object Back : RegisterEvent2()

    object Next : RegisterEvent2()

    data class DisplayPopup(
        val message: TransientAppMessage,
    ) : RegisterEvent2()

    object Submit : RegisterEvent2()

    object Retry : RegisterEvent2()
}
