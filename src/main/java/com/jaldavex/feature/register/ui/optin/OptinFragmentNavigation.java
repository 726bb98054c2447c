/*
 * Declares an empty abstract class with no members or logic.
 */
package com.jaldavex.feature.register.ui.optin;

public abstract class OptinFragmentNavigation {
}
