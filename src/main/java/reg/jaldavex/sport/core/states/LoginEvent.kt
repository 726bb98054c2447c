/*
 * Lists the events that drive the login state machine, as a sealed set of singleton objects, so a
 * when over LoginEvent can be exhaustive and events compare by identity. AuthObservingLoginState
 * sends Logout each time the session stream yields a logged-out session.
 */
package reg.jaldavex.sport.core.states

sealed class LoginEvent {
    object FingerprintLogin : LoginEvent()
    object DigestLogin : LoginEvent()
    object RegisterLogin : LoginEvent()
    object FingerprintDone : LoginEvent()
    object TokenValidated : LoginEvent()
    object UserStatusValid : LoginEvent()
    object UserStatusInvalid : LoginEvent()
    object AccessRightsFetched : LoginEvent()
    object DigestAccepted : LoginEvent()
    object LoggedOut : LoginEvent()
    object DigestRefused : LoginEvent()
    object DeeplinkPending : LoginEvent()
    object SessionStarted : LoginEvent()
    object DeeplinkHandled : LoginEvent()
    object Logout : LoginEvent() // Sent when the session becomes a logged-out session
    object JwtRequired : LoginEvent()
    object RegulationTokenRequired : LoginEvent()
    object RegulationTokenValid : LoginEvent()
    object RegulationTokenInvalid : LoginEvent()
    object LimitsSet : LoginEvent()
    object LimitsNotSet : LoginEvent()

    /**
     * Prints only the object's simple name, such as Logout, in place of the default qualified name
     * and hash.
     */
    override fun toString(): String = javaClass.simpleName
}
