/*
 * Lets app.markets code refer to the bet model's SelectionStatus under its own package.
 */
package app.markets

typealias SelectionStatus = app.bet.model.SelectionStatus
