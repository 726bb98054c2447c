/*
 * Declares an abstract class with no members in the permissions package.
 */
package com.jaldavex.camera.ui.permissions;

public abstract class PermissionsNavigationEmpty {
}
