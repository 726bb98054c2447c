package app.preferences

/**
 * Container class for preferences data
 * @param isEmailOptinEnabled Whether to receive opt-in email notifications
 * @param isPushOptinEnabled Whether to receive push notifications
 * @param isSmsOptinEnabled Whether to receive opt-in sms notifications
 * @param isBetWonPushOptinEnabled Whether to receive push notifications for bet won
 */
data class CommunicationPreferences(
    val isEmailOptinEnabled: Boolean?,
    val isPushOptinEnabled: Boolean?,
    val isSmsOptinEnabled: Boolean?,
    val isBetWonPushOptinEnabled: Boolean?
)
