/*
 * Finds the widget injector through the application object, starting from either a view or a
 * fragment.
 */
package talbetix.injection

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Throws ClassCastException unless the application implements WebWidgetInjectorProvider.
 */
fun View.getInjectorFromView(): WebWidgetInjector =
    (context.applicationContext as WebWidgetInjectorProvider).webWidgetInjector

/**
 * A fragment with no activity gives IllegalStateException. A non-provider application still throws
 * ClassCastException, because the cast is as, not as?.
 */
fun Fragment.getInjectorFromFragment(): WebWidgetInjector =
    (activity?.application as WebWidgetInjectorProvider?)?.webWidgetInjector
        ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
