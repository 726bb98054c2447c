/*
 * Converts the communication opt-in flags between the settings DTO and CommunicationPreferences in
 * both directions, one field to one field. Both functions are member extensions, so callers need a
 * mapper instance in scope, for example inside with(mapper).
 */
package elnetra

import app.preferences.CommunicationPreferences
import com.jaldavex.settings.data.dto.UserCommunicationPreferencesDto

class CommunicationPreferencesMapper {
    fun UserCommunicationPreferencesDto.toCommunicationPreferences() = CommunicationPreferences(
        isEmailOptinEnabled = optInEmail,
        isPushOptinEnabled = optInPush,
        isSmsOptinEnabled = optInSms,
        isBetWonPushOptinEnabled = optInPushBetWon,
    )

    /**
     * This is the exact inverse of toCommunicationPreferences, so a round trip through both
     * functions returns equal flags.
     */
    fun CommunicationPreferences.toDto() = UserCommunicationPreferencesDto(
        optInEmail = isEmailOptinEnabled,
        optInPush = isPushOptinEnabled,
        optInSms = isSmsOptinEnabled,
        optInPushBetWon = isBetWonPushOptinEnabled,
    )
}
