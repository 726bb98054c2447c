/*
 * The SessionState while logged out; it carries no data.
 */
package userstatus

data object UnloggedStatus : SessionState
