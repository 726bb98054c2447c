/*
 * Mutes and restores the device's music stream. mute saves the current level in the preference
 * store before setting the stream to zero, and unmute reads that saved level back.
 */
package com.jaldavex.streaming.ui

import android.content.Context
import android.media.AudioManager
import app.preferences.keys.PreferenceKey
import storage.PreferencesStore

class StreamingMuteManager constructor(
    appContext: Context,
    private val sharedPreferences: PreferencesStore,
) {

    private val audioManager: AudioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    var muted: Boolean = false

    fun mute() {
        val vol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // A zero level is never saved, so muting twice keeps the earlier level. For example, a
        // volume of 7 is stored, then a second mute reads 0 and leaves 7 in place.
        if (vol > 0) {
            sharedPreferences.putInt(
                previousVolumeKey,
                vol
            )
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
    }

    fun unmute() {
        // If nothing has been stored yet, the default is the current level, so unmuting before any
        // mute leaves the volume unchanged.
        val volume = sharedPreferences.getInt(
            previousVolumeKey,
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        )
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }

    companion object {

        private val previousVolumeKey = object : PreferenceKey.IntPreferenceKey {
            override val name: String = "PreviousVolume"
        }
    }
}
