/*
 * Obtained from ServerStateInjectorProvider; inject is called with the ServerStateActivity
 * instance.
 */
package serverstate

import com.jaldavex.serverstate.ui.ServerStateActivity

interface ServerStateInjector {
    fun inject(activity: ServerStateActivity)
}
