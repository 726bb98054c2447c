/*
 * Reaches the fragment's DigestInjector through its activity's application: a detached fragment or
 * a null injector throws IllegalStateException, and a wrong application type throws
 * ClassCastException.
 */
package fragment.di

import androidx.fragment.app.Fragment

internal fun Fragment.getDigestInjector(): DigestInjector {
    return (this.activity?.application as FragmentInjectorProvider?)?.digestInjector ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
}
