package reg.jaldavex.sport.core.states.lifecycles

import com.jaldavex.sdk.statemachine.State
import com.jaldavex.sdk.statemachine.StateMachineListener
import app.deeplink.DeeplinkRelay
import app.errors2.reportThrowable
import reg.jaldavex.sport.core.states.LoginEvent

/**
 * This state will be in charge to check deeplink event and publish it if not null
 * And go to success state immediately
 *
 * @property deeplinkManager This manager will allow to manage the deeplink
 */
class DeeplinkState(private val deeplinkManager: DeeplinkRelay) : State() {

    /**
     * Deeplink presence is checked before it is read; a missing deeplink is reported, and the
     * machine still moves on with DeeplinkHandled either way.
     */
    override fun onEnter(eventEmitter: StateMachineListener) {
        super.onEnter(eventEmitter)
        deeplinkManager.getDeeplink()?.let {
            deeplinkManager.publish(it)
        } ?: IllegalStateException().reportThrowable()
        eventEmitter.onStateChanged(LoginEvent.DeeplinkHandled)
    }
}
