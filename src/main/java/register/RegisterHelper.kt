/*
 * Lets the register package use registration.RegisterHelper by the same name.
 */
package register

typealias RegisterHelper = registration.RegisterHelper
