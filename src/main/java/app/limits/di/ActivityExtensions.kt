/*
 * Gives any Activity the limits injector; the cast throws ClassCastException unless the
 * Application implements LimitsInjectorProvider.
 */
package app.limits.di

import android.app.Activity

val Activity.limitsInjector: LimitsInjector get() = (application as LimitsInjectorProvider).limitsInjector
