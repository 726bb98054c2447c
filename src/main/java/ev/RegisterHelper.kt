/*
 * Makes registration.RegisterHelper usable as ev.RegisterHelper, with no new type.
 */
package ev

typealias RegisterHelper = registration.RegisterHelper
