/*
 * Both functions reach the injector through the application. An application that does not
 * implement MyBetsInjectorProvider fails the cast.
 */
package app.evtavio.di

import android.app.Activity
import androidx.fragment.app.Fragment

fun Activity.getMyBetsInjector(): MyBetsInjector {
  return (this.application as MyBetsInjectorProvider).myBetsInjector
}

fun Fragment.getMyBetsInjector(): MyBetsInjector {
  // A fragment without an activity gets the IllegalStateException below.
  val provider = this.activity?.application as MyBetsInjectorProvider?
  return provider?.myBetsInjector
    ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
}
