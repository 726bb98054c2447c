package deposit

import com.jaldavex.user.SessionManager
import com.jaldavex.user.status.UserStatusMonitor

/**
 * Tells where the deposit call to action leads for the current user, and whether the documents
 * screens are open to them. A user with restricted access (self-excluded) gets the self-exclusion
 * message instead of either.
 */
class DepositNavigatorHelper(
    private val sessionManager: SessionManager,
    private val userStatusMonitor: UserStatusMonitor,
) {

    enum class DepositBehavior {
        BEHAVIOR_REGISTER,
        BEHAVIOR_REGULATION_PAGE,
        BEHAVIOR_SELF_EXCLUSION,
        BEHAVIOR_CANNOT_DEPOSIT,
        BEHAVIOR_DEPOSIT,
    }

    /**
     * An unknown status (not loaded yet) leads to the deposit screen.
     */
    fun getBehavior(): DepositBehavior {
        val status = userStatusMonitor.loggedStatus
        return when {
            !sessionManager.isLoggedIn -> DepositBehavior.BEHAVIOR_REGISTER
            sessionManager.isUserFlagSet -> DepositBehavior.BEHAVIOR_SELF_EXCLUSION
            status?.hasToSetLimits == true -> DepositBehavior.BEHAVIOR_REGULATION_PAGE
            status?.canDeposit == false -> DepositBehavior.BEHAVIOR_CANNOT_DEPOSIT
            else -> DepositBehavior.BEHAVIOR_DEPOSIT
        }
    }

    fun isDocumentsEnabled(): Boolean = !sessionManager.isUserFlagSet
}
