/*
 * Logs out by clearing the session and then running the use case that records the logout as
 * handled.
 */
package app.exclusion

import com.jaldavex.user.SessionManager

class LogoutUseCase(
    private val userManager: SessionManager,
    private val setLogoutHandledStateUseCase: SetLogoutHandledStateUseCase,
) {

    fun execute() {
        // The session is cleared first, so the handled state is recorded only after clearing has
        // returned.
        userManager.clearSession()
        setLogoutHandledStateUseCase.execute()
    }
}
