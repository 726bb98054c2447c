/*
 * Looks up the privacy-center injector through the fragment's host application, and throws
 * IllegalStateException when no activity is attached or no injector is found.
 */
package app.di2

import androidx.fragment.app.Fragment

fun Fragment.requireComponent(): RgpdPrivacyCenterFragmentInjector =
    (activity?.application as RgpdComponent?)?.privacyCenterInjector
        ?: error("Cannot inject without a proper reference to the application")
