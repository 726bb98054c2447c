/*
 * Adds no behaviour: entering it runs only the base session and lifecycle watchers.
 */
package reg.jaldavex.sport.application.onboarding.state

import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.user.SessionManager

class DefaultWinningsState(userManager: SessionManager,
                           appLifecycleObserver: AppLifecycleObserver) :
        BaseWinningsState(userManager, appLifecycleObserver)
