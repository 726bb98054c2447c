/*
 * Gives a fragment the member injector held by its application, or throws IllegalStateException
 * when the fragment has no activity.
 */
package app.injection3

import androidx.fragment.app.Fragment
import prirovex.FragmentMemberInjector
import prirovex.FragmentMemberInjectorProvider

fun Fragment.requireInjector(): FragmentMemberInjector {
    // The nullable cast yields null only when there is no activity; an application that does not
    // implement the provider interface throws ClassCastException instead.
    return (activity?.application as FragmentMemberInjectorProvider?)?.fragmentMemberInjector
        ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
}
