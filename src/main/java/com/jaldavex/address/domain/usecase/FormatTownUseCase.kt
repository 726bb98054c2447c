/*
 * Builds a town's display label, such as "Lyon 69001" when the regulation is phone-like and a
 * postal code exists, otherwise the city name alone or an empty string.
 */
package com.jaldavex.address.domain.usecase

import town.Town
import regulation2.RegulationConfig

class FormatTownUseCase(private val addressRegulationBehavior: RegulationConfig) {
    fun format(town: Town): String {
        if (addressRegulationBehavior.isPhoneLike) {
            return town.postalCode?.run { "${town.cityName} $this" }
                ?: town.cityName ?: ""
        }
        return town.cityName ?: ""
    }
}
