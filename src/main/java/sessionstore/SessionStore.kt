package sessionstore

/**
 * The session store, initialized once the theme has been applied at start.
 */
interface SessionStore {
    fun initialize()
}
