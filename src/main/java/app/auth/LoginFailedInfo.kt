/*
 * Holds a login failure's reason, its re-registration flag and an optional reactivation date.
 */
package app.auth

import java.util.Date

data class LoginFailedInfo(val reason: LoginFailureReason, val canReregister: Boolean, val reactivationDate: Date?)
