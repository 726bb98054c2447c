/*
 * Moshi adapter that reads and writes CardActionDto by hand. While reading, a bit mask records
 * whether card_color appeared. If it did, the primary constructor is used; otherwise a reflected
 * defaults constructor applies the declared default. Writing always emits the card_color key.
 */
package com.jaldavex.core.scoreboard.data.api.legacy.dto

import cards.CardColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardActionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CardActionDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("card_color")

    private val cardColorAdapter: JsonAdapter<CardColor?> = moshi.adapter<CardColor?>(CardColor::class.java,
            emptySet(), "cardColor")

    /**
     * Cached on first use. The field is volatile so other threads see the stored constructor, and
     * a race only looks the constructor up twice.
     */
    @Volatile
    private var constructorRef: Constructor<CardActionDto>? = null

    override fun toString(): kotlin.String {
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("CardActionDto").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): com.jaldavex.core.scoreboard.data.api.legacy.dto.CardActionDto {
        var cardColor: CardColor? = null
        // With all bits set, every field counts as defaulted; -2 clears bit 0, meaning card_color
        // was read, even when its value was JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cardColor = cardColorAdapter.fromJson(reader)
                    mask0 = -2
                }

                -1 -> {
                    // Unknown keys are skipped whole, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with card_color gives mask -2 and the direct constructor, while an
        // empty object keeps -1 and falls through.
        if (mask0 == -2) {
            return CardActionDto(
                cardColor = cardColor
            )
        }
        // Absent fields are filled in by the synthetic defaults constructor
        val localConstructor: Constructor<CardActionDto> = this.constructorRef
            ?: CardActionDto::class.java.getDeclaredConstructor(CardColor::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(cardColor, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: com.jaldavex.core.scoreboard.data.api.legacy.dto.CardActionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_color")
        cardColorAdapter.toJson(writer, value_.cardColor)
        writer.endObject()
    }
}
