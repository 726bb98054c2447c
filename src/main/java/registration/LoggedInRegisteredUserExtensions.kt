package registration

import session.Session
import session.UserSession

/**
 * The session a freshly registered user starts, as a login starts it (UserSession of the user).
 */
fun LoggedInRegisteredUser.toSession(): Session = UserSession(user)
