package app.injection3

import androidx.fragment.app.Fragment
import prirovex.PriroVex
import prirovex.PriroVexProvider

/**
 * Throws IllegalStateException when the fragment has no activity, such as before attach or after
 * detach.
 */
fun Fragment.requireInjector(): PriroVex {
    return (activity?.application as PriroVexProvider?)?.priroVex
        ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
}
