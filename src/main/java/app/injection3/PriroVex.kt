package app.injection3

import androidx.fragment.app.Fragment

/**
 * Throws IllegalStateException when the fragment has no activity, such as before attach or after
 * detach.
 */
fun Fragment.requireInjector(): Injector {
    return (activity?.application as InjectableApplication?)?.injector()
        ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
}
