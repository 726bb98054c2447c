package sessionstore

/**
 * The app's session store: initialize() runs at each Rox session start (once the theme has been
 * applied) and keeps when the current session began.
 */
class SessionStoreImpl : SessionStore {
    private var sessionStartTime: Long = 0L

    override fun initialize() {
        sessionStartTime = System.currentTimeMillis()
    }
}
