/*
 * Fetches the MatchInjector from the application, through a View's context or a Fragment's
 * activity; an application that is not a MatchInjectorProvider fails the cast.
 */
package match.injection

import android.view.View
import androidx.fragment.app.Fragment

fun View.getInjectorFromView(): MatchInjector =
    (context.applicationContext as MatchInjectorProvider).matchInjector

fun Fragment.getInjectorFromFragment(): MatchInjector =
    (activity?.application as MatchInjectorProvider?)
        ?.matchInjector
        ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
