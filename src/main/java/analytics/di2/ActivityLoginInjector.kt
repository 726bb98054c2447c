/*
 * Reads the LoginInjector from the Activity's application, which must implement
 * LoginInjectorProvider.
 */
package analytics.di2

import android.app.Activity

fun Activity.loginInjector(): LoginInjector = (application as LoginInjectorProvider).loginInjector
