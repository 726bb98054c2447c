/*
 * Pairs a reducer's output state with whether it stops the chain.
 */
package com.jaldavex.feature.alritor.ui

data class Result(val useCaseSatisfied: Boolean, val bannerState: AlriTorState)
