/*
 * Fixed-message exception that OblaViaApiClient logs when reading a response fails.
 */
package com.jaldavex.oblavia.domain

class OblaViaParsingException : Exception("Could not parse OblaVia response")
