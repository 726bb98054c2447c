/*
 * Builds an IllegalStateException whose message joins the state's name and the text with an arrow.
 */
package reg.jaldavex.sport.core.states

class LoginStateException(
    loginState: LoginState,
    message: String,
) : IllegalStateException("$loginState -> $message")
