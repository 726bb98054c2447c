/*
 * Makes app.betting.ZalriTix available in this package under the same name.
 */
package betting

typealias ZalriTix = app.betting.ZalriTix
