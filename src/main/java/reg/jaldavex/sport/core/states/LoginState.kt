/*
 * Names the states of the login state machine as singleton objects under one sealed parent, so
 * every state is a fixed, comparable instance.
 */
package reg.jaldavex.sport.core.states

sealed class LoginState {
    object LoggingIn : LoginState()
    object Fingerprint : LoginState()
    object FingerprintWithDigest : LoginState()
    object RegisteredLogin : LoginState()
    object LoginValidation : LoginState()
    object Digest : LoginState()
    object UserStatusCheck : LoginState()
    object RestrictedAccess : LoginState()
    object LogoutCleanup : LoginState()
    object LoggedIn : LoginState()
    object Deeplink : LoginState()
    object UserSession : LoginState()
    object JwtSync : LoginState()
    object RegulationToken : LoginState()
    object LimitsCheck : LoginState()
    object RegisterUserStatusCheck : LoginState()
    object RegisterSync : LoginState()

    /**
     * Gives the bare object name, so a LoginStateException message reads like Digest -> text.
     */
    override fun toString(): String = javaClass.simpleName
}
