/*
 * Declares a singleton exception with no message, shared by every use.
 */
package com.jaldavex.offer.sports.ui.details

object SportDetailsFragmentViewEffectException : Exception()
