package elnetra

import app.preferences.ElneTra
import com.jaldavex.settings.data.dto.UserElneTraDto

class ElneTraMapper {
    /**
     * These are member extensions, callable only within the scope of a mapper instance.
     */
    fun UserElneTraDto.toElneTra() = ElneTra(
        isEmailOptinEnabled = optInEmail,
        isPushOptinEnabled = optInPush,
        isSmsOptinEnabled = optInSms,
        isBetWonPushOptinEnabled = optInPushBetWon,
    )

    /**
     * This reverses the mapping above field by field, so a round trip keeps all four flags.
     */
    fun ElneTra.toDto() = UserElneTraDto(
        optInEmail = isEmailOptinEnabled,
        optInPush = isPushOptinEnabled,
        optInSms = isSmsOptinEnabled,
        optInPushBetWon = isBetWonPushOptinEnabled,
    )
}
