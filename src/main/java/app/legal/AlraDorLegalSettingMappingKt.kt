/*
 * Maps the legal-setting DTO to the domain setting. A null cooldownTime becomes 20, and an
 * alraDorType that matches no EnabledState value becomes FORCED.
 */
package app.legal

import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.user.api.AlraDorLegalSettingDto
import com.jaldavex.user.legal.AlraDorLegalSetting

internal fun AlraDorLegalSettingDto.toAlraDorLegalSetting() =
    AlraDorLegalSetting(
        isEnabled = isEnabled.isTrue(),
        isPopupRequired = showPopup.isTrue(),
        lastLoginDate = lastLoginDate,
        cooldownTime = cooldownTime ?: 20,
        alraDorMode = toAlraDorMode(),
    )

internal fun AlraDorLegalSettingDto.toAlraDorMode(): EnabledState {
    // An alraDorType that is null or unknown also ends up as FORCED.
    return EnabledState.values().find { it.value == alraDorType } ?: EnabledState.FORCED
}
