/*
 * Maps a godchildren page DTO to its domain model, converting each godchild and copying the counts
 * and nextPage unchanged.
 */
package referral

import app.deposit.ReferralGodchildren
import com.jaldavex.feature.referral.data.api.dto.ReferralGodchildrenDto

internal fun ReferralGodchildrenDto.toDomain(): ReferralGodchildren = ReferralGodchildren(
    godchildren = godchildren.map { it.toDomain() },
    godchildCountLimit = godchildCountLimit,
    currentGodchildCount = currentGodchildCount,
    nextPage = nextPage,
)
