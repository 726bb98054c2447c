/*
 * Lists the two effects PermissionsViewModel sends and PermissionsFragment handles in
 * onViewCreated: a navigation, or a camera permission request.
 */
package com.jaldavex.camera.ui.permissions

import navigation.NavigationViewEffect

sealed class PermissionsViewEffect {
    data class Navigation(val navigationViewEffect: NavigationViewEffect) : PermissionsViewEffect()
    object RequestPermissionEffect : PermissionsViewEffect()
}
