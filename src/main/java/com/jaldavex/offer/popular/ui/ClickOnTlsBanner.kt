package com.jaldavex.offer.popular.ui

/**
 * Tap on the TLS banner. Was a Java class, which cannot implement the sealed PopularBetsAction.
 */
data object ClickOnTlsBanner : PopularBetsAction
