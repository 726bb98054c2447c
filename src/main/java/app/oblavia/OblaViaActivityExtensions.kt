package app.oblavia

import android.app.Activity

/**
 * Throws ClassCastException unless the application implements OblaViaInjectorProvider.
 */
fun Activity.getOblaViaInjector(): OblaViaInjector {
    val component =
        application.let { app ->
            (app as OblaViaInjectorProvider)
        }
    return component.oblaViaInjector()
}
