package reg.jaldavex.sport.core.states

sealed class LoginState {
    object LoginStateA : LoginState()
    object LoginStateB : LoginState()
    object LoginStateC : LoginState()
    object LoginStateD : LoginState()
    object LoginStateE : LoginState()
    object LoginStateF : LoginState()
    object LoginStateG : LoginState()
    object LoginStateH : LoginState()
    object LoginStateI : LoginState()
    object LoginStateJ : LoginState()
    object LoginStateK : LoginState()
    object LoginStateL : LoginState()
    object LoginStateM : LoginState()
    object LoginStateN : LoginState()
    object LoginStateO : LoginState()
    object LoginStateP : LoginState()
    object LoginStateQ : LoginState()

    /**
     * Gives the simple class name, e.g. "LoginStateA", which LoginStateException puts before its
     * message.
     */
    override fun toString(): String = javaClass.simpleName
}
