/*
 * Session carrying the logged-in User; sessions are equal when their users are.
 */
package session

import com.jaldavex.user.domain.user.User

data class UserSession(val user: User) : Session
