/*
 * Holds the legal context; the setting is null when the DTO had none.
 */
package app.legal

import com.jaldavex.user.legal.AlraDorLegalSetting

data class LegalContext(
    val userAlraDorLegalSetting: AlraDorLegalSetting?,
)
