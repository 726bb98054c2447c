/*
 * Waits for restricted-access handling to settle before reporting AccessRightsFetched. When the
 * login data marks restricted access, the status handler is set to ToHandle and the reset use case
 * is executed. The status stream is then observed: ToHandle keeps waiting, while NotHandled or
 * Handled sends the event.
 */
package reg.jaldavex.sport.core.states.lifecycles

import app.exclusion.ResetExclusionsUseCase
import com.jaldavex.feature.login.domain.usecase.login.GetLoginDataUseCase
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.statemachine.State
import com.jaldavex.sdk.statemachine.StateMachineListener
import com.jaldavex.user.status.UserStatusHandler
import reg.jaldavex.sport.core.states.LoginEvent

class RestrictedAccessState(
    private val fetchRestrictedAccessRightsUseCase: ResetExclusionsUseCase,
    private val restrictedPopupManager : UserStatusHandler,
    private val getLoginValidatedInfoUseCase: GetLoginDataUseCase,
) : State() {

    override fun onEnter(eventEmitter: StateMachineListener) {
        super.onEnter(eventEmitter)

        // getLoginData() may return null, hence the safe call before isTrue.
        val isRestrictedAccess = getLoginValidatedInfoUseCase.getLoginData()?.isRestrictedAccess.isTrue()

        // The handler is set and the use case started before the subscription below begins.
        if (isRestrictedAccess) {
            restrictedPopupManager.setToHandle()
            fetchRestrictedAccessRightsUseCase.execute()
        }

        restrictedPopupManager.statusStream
            .subscribe {
                // Every NotHandled or Handled emission sends the event again, so repeated statuses
                // give repeated AccessRightsFetched events.
                when(it){
                    is UserStatusHandler.UserStatusState.ToHandle -> {
                        // wait
                    }
                    is UserStatusHandler.UserStatusState.NotHandled -> {
                        eventEmitter.onStateChanged(LoginEvent.AccessRightsFetched)
                    }
                    is UserStatusHandler.UserStatusState.Handled -> {
                        eventEmitter.onStateChanged(LoginEvent.AccessRightsFetched)
                    }
                }
            }
            .addTo(this)
    }
}
