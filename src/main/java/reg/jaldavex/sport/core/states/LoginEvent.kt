package reg.jaldavex.sport.core.states

sealed class LoginEvent {
    object LoginEventA : LoginEvent()
    object LoginEventB : LoginEvent()
    object LoginEventC : LoginEvent()
    object LoginEventD : LoginEvent()
    object LoginEventE : LoginEvent()
    object LoginEventF : LoginEvent()
    object LoginEventG : LoginEvent()
    object LoginEventH : LoginEvent()
    object LoginEventI : LoginEvent()
    object LoginEventJ : LoginEvent() // Sent when the session becomes a logged-out session
    object LoginEventK : LoginEvent()
    object LoginEventL : LoginEvent()
    object LoginEventM : LoginEvent()
    object LoginEventN : LoginEvent()
    object LoginEventO : LoginEvent()
    object LoginEventP : LoginEvent()
    object LoginEventQ : LoginEvent()
    object LoginEventR : LoginEvent()
    object LoginEventS : LoginEvent()
    object LoginEventT : LoginEvent()
    object LoginEventU : LoginEvent()

    /**
     * Returns the simple class name, e.g. "LoginEventJ", so logs show the event's name rather than
     * a default object identity string.
     */
    override fun toString(): String = javaClass.simpleName
}
