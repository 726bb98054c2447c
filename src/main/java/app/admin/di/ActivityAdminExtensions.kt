/*
 * Fetches an Activity's AdminInjector; throws ClassCastException unless its Application implements
 * AdminInjectorProvider.
 */
package app.admin.di

import android.app.Activity

fun Activity.getAdminInjector(): AdminInjector {
    return (this.application as AdminInjectorProvider).adminInjector
}
