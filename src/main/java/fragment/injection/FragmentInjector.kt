/*
 * Looks up the AppInjector through a Fragment's host activity and its application.
 */
package fragment.injection

import androidx.fragment.app.Fragment

fun Fragment.requireInjector(): AppInjector {
    val application = activity?.application
    // A detached fragment or a non-provider application gives null here, which throws
    // IllegalStateException.
    return (application as? AppInjectorProvider)?.appInjector
        ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
}
