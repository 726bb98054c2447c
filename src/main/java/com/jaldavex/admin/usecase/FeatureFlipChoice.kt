/*
 * Maps a choice name to a flag; fromName matches names case-sensitively and falls back to Off for
 * unknown names.
 */
package com.jaldavex.admin.usecase

enum class FeatureFlipChoice(private val isEnabled: Boolean) {
    On(true), Off(false);

    fun isEnabled(): Boolean {
        return isEnabled
    }

    companion object {
        fun fromName(name: String): FeatureFlipChoice {
            return values().firstOrNull { it.name == name } ?: Off
        }
    }
}
