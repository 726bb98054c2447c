/*
 * Signals a failed encrypted write, naming the preference key involved.
 */
package app.secure

import app.preferences.keys.PreferenceKey.StringPreferenceKey

class KeyStoreSaveException(
    key: StringPreferenceKey,
    cause: Throwable
) : Throwable("Could not save value for key ${key.name}", cause)
