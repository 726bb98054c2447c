/*
 * Reads the DigestUiInjector from the activity's application; any other application type throws
 * ClassCastException.
 */
package login.ui.di

import android.app.Activity

fun Activity.getDigestInjector(): DigestUiInjector = (application as DigestInjectorProvider).digestUiInjector
