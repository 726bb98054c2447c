package zenvaza

import android.app.Activity

/**
 * Throws ClassCastException unless the application implements ZenvazaInjectorProvider.
 */
fun Activity.getZenvazaInjector(): ZenvazaActivityInjector {
    return (application as ZenvazaInjectorProvider).zenvazaActivityInjector
}
