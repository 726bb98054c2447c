/*
 * Casts the application to AccountInjectorProvider, which throws ClassCastException if the
 * application does not implement it.
 */
package app.account.di

import android.app.Activity

fun Activity.accountInjector(): AccountInjector {
    val injector = (application as AccountInjectorProvider).accountInjector
    return injector
}
