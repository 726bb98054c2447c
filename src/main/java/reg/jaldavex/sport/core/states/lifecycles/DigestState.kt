package reg.jaldavex.sport.core.states.lifecycles

import com.jaldavex.feature.login.domain.usecase.digest.DigestStateHandler
import com.jaldavex.feature.login.domain.usecase.digest.ObserveDigestStateUseCase
import com.jaldavex.sdk.extension.ensureNotNull
import com.jaldavex.sdk.statemachine.State
import com.jaldavex.sdk.statemachine.StateMachineListener
import app.verify.DigestResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import reg.jaldavex.sport.core.states.LoginEvent
import kotlin.coroutines.CoroutineContext

/**
 * [State] handling the status of the user digest
 * The digest is first marked as to be handled, then its state is observed
 * If the digest is handled, the state machine goes to the next state
 * If the digest is not handled, the state machine is notified of it
 */
class DigestState(
    coroutineContext: CoroutineContext,
    private val observeDigestStateUseCase: ObserveDigestStateUseCase,
    private val setDigestStateUseCase: DigestStateHandler,
) : State() {
    private val scope = CoroutineScope(coroutineContext)
    private var job: Job? = null
    /**
     * Marks the digest as to be handled before observing, so the observed flow reflects the
     * pending digest.
     */
    override fun onEnter(eventEmitter: StateMachineListener) {
        super.onEnter(eventEmitter)
        setDigestStateUseCase.handleDigestState(DigestResult.ToHandleResult.INSTANCE)
        // Re-entering cancels the previous collector, so only one collection sends events for this
        // state.
        job?.cancel()
        job =
            scope.launch {
                observeDigestStateUseCase.observeDigestState().collect {
                    // Only the handled and not-handled results send an event to the machine; the
                    // other results send none.
                    when (it) {
                        DigestResult.HandledResult.INSTANCE -> eventEmitter.onStateChanged(LoginEvent.DigestAccepted)
                        DigestResult.NotHandledResult.INSTANCE -> eventEmitter.onStateChanged(LoginEvent.DigestRefused)
                        DigestResult.NoDigestResult.INSTANCE, DigestResult.ToHandleResult.INSTANCE -> ensureNotNull()
                    }
                }
            }
    }
}
