package com.jaldavex.offer.allbets.ui

/**
 * Tap on the live filter chip: flips the live filter and loads the list again from the top.
 */
data object ResetAndReload : AllBetsAction
