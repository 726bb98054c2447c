package com.jaldavex.offer.sports.ui.details

/**
 * Singleton exception with no message; SportDetailsViewModel reports it when a plain sport click
 * arrives.
 */
object SportDetailsMetadataException : Exception()
