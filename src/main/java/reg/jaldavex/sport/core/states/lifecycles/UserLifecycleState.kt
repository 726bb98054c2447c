/*
 * Adds nothing to AuthObservingLoginState; it only passes the SessionManager on.
 */
package reg.jaldavex.sport.core.states.lifecycles

import com.jaldavex.user.SessionManager
import reg.jaldavex.sport.core.states.AuthObservingLoginState

class UserLifecycleState(userManager: SessionManager) :
    AuthObservingLoginState(userManager)
