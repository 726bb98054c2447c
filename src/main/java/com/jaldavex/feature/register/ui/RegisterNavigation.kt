/*
 * Turns a NavigationEvent into a call on the fragment's navigation controller: NavigateTo follows
 * its direction, and Back navigates up one destination.
 */
package com.jaldavex.feature.register.ui

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.jaldavex.sdk.extension.ensureNotNull
import app.lifecycle.NavigationEvent

fun Fragment.navigate(
    navigationViewEffect: NavigationEvent
) {
    when (navigationViewEffect) {
        is NavigationEvent.NavigateTo -> findNavController().navigate(
            navigationViewEffect.direction
        )
        is NavigationEvent.Back -> findNavController().navigateUp().ensureNotNull()
    }
}
