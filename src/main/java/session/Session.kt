package session

/**
 * The app's current session: LoggedOutSession, or a UserSession holding the logged-in user.
 */
interface Session
