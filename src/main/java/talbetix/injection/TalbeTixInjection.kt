package talbetix.injection

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Throws ClassCastException unless the application implements TalbeTixInjectorProvider.
 */
fun View.getInjectorFromView(): TalbeTixInjector =
    (context.applicationContext as TalbeTixInjectorProvider).talbeTixInjector

/**
 * Throws IllegalStateException when no activity or application is reachable.
 */
fun Fragment.getInjectorFromFragment(): TalbeTixInjector =
    (activity?.application as TalbeTixInjectorProvider?)?.talbeTixInjector
        ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
