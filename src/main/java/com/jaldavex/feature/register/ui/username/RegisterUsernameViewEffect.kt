/*
 * Effects for the username step; its only case carries a navigation event.
 */
package com.jaldavex.feature.register.ui.username

import app.lifecycle.NavigationEvent

sealed class RegisterUsernameViewEffect {
    data class Navigation(val navigationViewEffect: NavigationEvent) : RegisterUsernameViewEffect()
}
