/*
 * Refreshes balance and user status on entering the state and reports whether the user status is
 * still valid. Both refreshes run together; when both complete, UserStatusValid is sent. On an
 * error it is logged, logoutUseCase.logout runs in a coroutine on the injected context, and
 * UserStatusInvalid follows once logout returns.
 */
package reg.jaldavex.sport.core.states.lifecycles

import com.jaldavex.feature.login.domain.usecase.LogoutUseCase
import com.jaldavex.sdk.statemachine.State
import com.jaldavex.sdk.statemachine.StateMachineListener
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.status.UserStatusMonitor
import errorreporting.ExceptionReporter
import io.reactivex.Completable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import reg.jaldavex.sport.core.states.LoginEvent

class LogoutState(
    coroutineContext: CoroutineContext,
    private val balanceManager: BalanceManager,
    private val userStatusManager: UserStatusMonitor,
    private val logoutUseCase: LogoutUseCase,
    private val exceptionLogger: ExceptionReporter
) : State() {

    /**
     * Built once per state instance from the injected context; jobs launched here are registered
     * with the state through addTo.
     */
    private val scope = CoroutineScope(coroutineContext)

    override fun onEnter(eventEmitter: StateMachineListener) {
        super.onEnter(eventEmitter)
        // mergeArray subscribes to both at once and completes only after both complete; the first
        // error ends the merge, so only one of the two callbacks runs.
        Completable.mergeArray(
            balanceManager.requestBalance(),
            userStatusManager.refreshStatus()
        ).subscribe(
            {
                eventEmitter.onStateChanged(LoginEvent.UserStatusValid)
            },
            {
                exceptionLogger.log(it)
                // Fall back to the logout use case when clearing the session fails
                val job = scope.launch {
                    logoutUseCase.logout()
                    // Sent only after logout returns; if logout throws, this event is not sent.
                    eventEmitter.onStateChanged(LoginEvent.UserStatusInvalid)
                }
                job.addTo(this)
            }
        ).addTo(this)
    }
}
