/*
 * Extension functions that fetch the UI injector from the application object, which has to
 * implement BrisaVanUiInjectorProvider.
 */
package app.brisavan

import android.app.Activity
import androidx.fragment.app.Fragment

fun Activity.injectorFromActivity(): BrisaVanUiInjector {
    return (application as BrisaVanUiInjectorProvider).brisaVanUiInjector
}

fun Fragment.injectorFromFragment(): BrisaVanUiInjector {
    // A detached fragment (null activity) reaches the IllegalStateException, while a non-provider
    // application fails the cast instead.
    return (activity?.application as BrisaVanUiInjectorProvider?)?.brisaVanUiInjector
        ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
}
