/*
 * Moshi model for a card action whose card_color may be absent or null.
 */
package com.jaldavex.core.scoreboard.data.api.legacy.dto

import cards.CardColor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardActionDto(
    @Json(name = "card_color") val cardColor: CardColor? = null
)
