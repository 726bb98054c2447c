package app.melsatra

/**
 * Marks a source of the Melsa Tra feature's data; it declares no members.
 */
interface MelsaTraSource
