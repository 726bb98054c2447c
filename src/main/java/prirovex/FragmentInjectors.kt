/*
 * Gets the FragmentMemberInjector from the Fragment's application, and throws
 * IllegalStateException when there is no activity or the application is not a
 * FragmentMemberInjectorProvider.
 */
package prirovex

import androidx.fragment.app.Fragment

fun Fragment.getInjectorFromFragment(): FragmentMemberInjector =
    (activity?.application as? FragmentMemberInjectorProvider)
        ?.fragmentMemberInjector
        ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
