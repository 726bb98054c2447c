/*
 * Extension functions that fetch the RegulationComponent held by the application, which is
 * expected to implement RegisterComponentProvider.
 */
package app.injection2

import android.app.Activity
import androidx.fragment.app.Fragment

fun Activity.injectorFromActivity(): RegulationComponent {
    val componentProvider = application as RegisterComponentProvider
    return componentProvider.registerComponent
}

fun Fragment.injectorFromFragment(): RegulationComponent {
    // A null activity gives null and ends in IllegalStateException, but an application of another
    // type still throws ClassCastException, because "as X?" is not a safe cast.
    val componentProvider = activity?.application as RegisterComponentProvider?
    componentProvider?.registerComponent?.let { registerComponent ->
        return registerComponent
    } ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
}
