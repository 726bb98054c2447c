/*
 * Reads the update injector from the application context. The context must implement
 * UpdateInjectorProvider, or the cast throws.
 */
package app.update2

import android.app.Activity
import app.appupdate.UpdateInjectorProvider

fun Activity.getUpdateInjector() = (applicationContext as UpdateInjectorProvider).updateInjector
