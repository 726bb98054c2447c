package injection

import androidx.fragment.app.Fragment

/**
 * Get an injector from the fragment's activity's application.
 *
 * @see InjectionProvider
 */
internal fun Fragment.getInjector(): Injector =
    (activity?.application as InjectionProvider?)?.injection
        ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
