package serverstate.display

/**
 * name must equal the DTO universe string exactly, because toUniverse matches on it.
 */
sealed class ServerStateUniverse(val name: String)
