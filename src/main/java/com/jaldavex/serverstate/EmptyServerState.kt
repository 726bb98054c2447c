package com.jaldavex.serverstate

/**
 * The only instance of this type: no maintenance is in effect.
 */
object EmptyServerState : MaintenanceDisplay("", "")
