/*
 * Effects of the register screen; navigation events are the only subtype.
 */
package com.jaldavex.feature.register.ui

import app.lifecycle.NavigationEvent

sealed class RegisterViewEffect {

    data class Navigation(val navigationViewEffect: NavigationEvent) : RegisterViewEffect()
}
