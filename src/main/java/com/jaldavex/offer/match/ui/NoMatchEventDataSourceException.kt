/*
 * An exception type with no message or cause, told apart only by its class.
 */
package com.jaldavex.offer.match.ui

class NoMatchEventDataSourceException : Exception()
