/*
 * Converts a registration affiliate into its API transfer object, copying type and id.
 */
package app.register.mapping

import com.jaldavex.feature.register.data.api.dto.AffiliateDto
import registration.Affiliate

fun Affiliate.toAffiliateDto(): AffiliateDto =
    AffiliateDto(type, id)
