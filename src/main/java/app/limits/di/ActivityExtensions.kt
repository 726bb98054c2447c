package app.limits.di

import android.app.Activity
import com.jaldavex.limits.ui.di.LimitsInjector
import com.jaldavex.limits.ui.di.LimitsInjectorProvider

/**
 * Unchecked cast: throws ClassCastException if the application isn't a LimitsInjectorProvider.
 */
val Activity.limitsInjector: LimitsInjector get() = (application as LimitsInjectorProvider).limitsInjector
