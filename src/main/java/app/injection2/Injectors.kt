package app.injection2

import android.app.Activity
import androidx.fragment.app.Fragment

fun Activity.injectorFromActivity(): RegistrationComponent {
    val componentProvider = application as RegisterInjectorProvider
    return componentProvider.registrationComponent
}

fun Fragment.injectorFromFragment(): RegistrationComponent {
    // A fragment with no activity ends in IllegalStateException; an application of another type
    // throws ClassCastException from the cast instead.
    val componentProvider = activity?.application as RegisterInjectorProvider?
    componentProvider?.registrationComponent?.let { registerComponent ->
        return registerComponent
    } ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
}
