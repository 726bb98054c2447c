package referral

import app.deposit.ReferralGodchild
import com.jaldavex.feature.referral.data.api.dto.ReferralGodchildDto
import java.util.Date

/**
 * Fields map one to one; registerDate is passed to Date without any unit or time-zone conversion.
 */
internal fun ReferralGodchildDto.toDomain(): ReferralGodchild =
    ReferralGodchild(
        name = name,
        registerDate = Date(registerDate),
        status = status.toDomain()
    )
