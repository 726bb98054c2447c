package device

import android.content.Context
import java.util.UUID

/**
 * Gives this installation a stable id: made once, then kept in the app's preferences.
 */
class DeviceIdentifier(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getDeviceId(): String =
        preferences.getString(KEY_DEVICE_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_DEVICE_ID, it).apply() }

    private companion object {
        const val PREFERENCES_NAME = "device_identifier"
        const val KEY_DEVICE_ID = "device_id"
    }
}
