/*
 * The single Session value used when no user is logged in.
 */
package session

object LoggedOutSession : Session
