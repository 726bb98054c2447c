package error

import app.preferences.keys.PreferenceKey
import storage.PreferencesStore

/**
 * The streaming intro's last shown time in the app's preferences, as the other plain flags; dismiss
 * (the logout's reset) forgets it, so the intro shows again.
 */
class StreamingIntroRepositoryImpl(private val preferences: PreferencesStore) : StreamingIntroRepository {

    override fun dismiss() {
        preferences.remove(LAST_SHOWN_TIME_KEY)
    }

    override fun saveLastShownTime(time: Long) {
        preferences.putLong(LAST_SHOWN_TIME_KEY, time)
    }

    /** Null when no time is stored (the intro was never shown). */
    override fun getLastShownTime(): Long? =
        preferences.getLong(LAST_SHOWN_TIME_KEY, NOT_SHOWN).takeIf { it != NOT_SHOWN }

    companion object {
        private const val NOT_SHOWN = -1L
        private val LAST_SHOWN_TIME_KEY: PreferenceKey = object : PreferenceKey.LongPreferenceKey {
            override val name: String = "streamingIntroLastShownTime"
        }
    }
}
