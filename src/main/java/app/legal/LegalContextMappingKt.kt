/*
 * Converts the DTO to a LegalContext, keeping a null setting as null.
 */
package app.legal

import com.jaldavex.user.api.LegalContextDto

internal fun LegalContextDto.toLegalContext() = LegalContext(
    userAlraDorLegalSetting = userAlraDorLegalSetting?.toAlraDorLegalSetting(),
)
