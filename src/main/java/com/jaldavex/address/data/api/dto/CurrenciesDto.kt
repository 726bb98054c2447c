/*
 * Models the JSON currency list and its default currency, both required and non-null.
 */
package com.jaldavex.address.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrenciesDto(
    @Json(name = "currencies")
    val currencies: List<CurrencyDto>,
    @Json(name = "default_currency")
    val defaultCurrency: CurrencyDto
)
