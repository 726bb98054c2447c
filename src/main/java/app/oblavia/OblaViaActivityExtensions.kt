package app.oblavia

import android.app.Activity

/**
 * Throws ClassCastException unless the application implements OblaViaComponent.
 */
fun Activity.getOblaViaInjector(): OblaViaInjector {
    val component =
        application.let { app ->
            (app as OblaViaComponent)
        }
    return component.oblaViaInjector
}
