/*
 * Gets the server-state injector from the activity's application, which must implement
 * ServerStateInjectorProvider, or the cast throws.
 */
package serverstate

import android.app.Activity

fun Activity.serverStateInjector(): ServerStateInjector {
    return (application as ServerStateInjectorProvider).provideServerStateInjector()
}
