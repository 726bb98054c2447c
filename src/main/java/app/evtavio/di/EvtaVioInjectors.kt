package app.evtavio.di

import android.app.Activity
import androidx.fragment.app.Fragment

fun Activity.getEvtaVioInjector(): EvtaVioInjector {
  return (this.application as EvtaVioInjectorProvider).evtaVioInjector
}

/**
 * Throws IllegalStateException when the fragment has no activity. A wrong application type still
 * fails the cast.
 */
fun Fragment.getEvtaVioInjector(): EvtaVioInjector {
  val provider = this.activity?.application as EvtaVioInjectorProvider?
  return provider?.evtaVioInjector
    ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
}
