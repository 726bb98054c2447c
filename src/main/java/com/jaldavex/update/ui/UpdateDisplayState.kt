/*
 * Update outcomes a caller branches on: none, in-app with its type, or optional or mandatory
 * out-of-app, each with a URL.
 */
package com.jaldavex.update.ui

import update.UpdateType

sealed class UpdateDisplayState {
    object NoUpdate : UpdateDisplayState()
    data class DisplayInAppUpdate(val updateType: UpdateType, val updateUrl: String) : UpdateDisplayState()
    data class DisplayOutAppOptionalUpdate(val updateUrl: String) : UpdateDisplayState()
    data class DisplayOutAppMandatoryUpdate(val updateUrl: String) : UpdateDisplayState()
}
