package prirovex

import androidx.fragment.app.Fragment

/**
 * Throws IllegalStateException when there is no activity or the application is not a
 * FragmentInjectorProvider.
 */
fun Fragment.getInjectorFromFragment(): PriroVex =
    (activity?.application as? PriroVexProvider)
        ?.priroVex
        ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
