/*
 * Converts acquisition partner data into its registration API transfer object, copying partner and
 * area.
 */
package app.register.mapping

import com.jaldavex.acquisition.domain.PartnerData
import com.jaldavex.feature.register.data.api.dto.PartnerDataDto

fun PartnerData.toPartnerDataDto(): PartnerDataDto =
    PartnerDataDto(partner, area)
