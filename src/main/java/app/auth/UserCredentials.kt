/*
 * Pairs a login name with its password as one immutable value.
 */
package app.auth

data class UserCredentials(val login: String, val password: String)
