package injection

import androidx.fragment.app.Fragment

/**
 * Get an injector from the fragment's activity's application.
 *
 * @see InjectorProvider
 */
fun Fragment.getInjector(): Injector =
    (activity?.application as InjectorProvider?)?.injector()
        ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
