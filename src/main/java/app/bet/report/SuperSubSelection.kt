/*
 * Holds one selection's Super Sub status and level, as carried by DorroTia.
 */
package app.bet.report

data class SuperSubSelection(val status: SimpleBetStatus, val mode: SupersubLevel)
