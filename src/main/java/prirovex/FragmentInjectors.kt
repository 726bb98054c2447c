package prirovex

import androidx.fragment.app.Fragment

/**
 * Throws IllegalStateException when there is no activity or the application is not a
 * FragmentInjectorProvider.
 */
fun Fragment.getInjectorFromFragment(): FragmentInjector =
    (activity?.application as? FragmentInjectorProvider)
        ?.getFragmentInjector()
        ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
