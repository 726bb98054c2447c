/*
 * Declares a single shared exception object with no message or cause.
 */
package com.jaldavex.offer.sports.ui

object SportsFragmentViewEffectException : Exception()
