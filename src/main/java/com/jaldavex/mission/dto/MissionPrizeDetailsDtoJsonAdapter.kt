/*
 * Reads and writes MissionPrizeDetailsDto as a JSON object with two optional keys, type and
 * amount. fromJson reads each known key with an adapter obtained from Moshi, skips unknown keys,
 * and clears a bit in a mask for each key it sees. The mask decides whether the ordinary
 * constructor is enough or whether absent properties must be filled by a defaults constructor.
 * That constructor is found by reflection and cached in a volatile field. toJson writes both keys
 * in a fixed order.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import java.lang.reflect.Constructor
import mission.mapping.MissionPrizePoolType

class MissionPrizeDetailsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MissionPrizeDetailsDto>() {

    /**
     * Order matters: selectName returns the index of a name in this list, which picks the branch
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "amount"
    )

    private val typeAdapter: JsonAdapter<MissionPrizePoolType?> = moshi.adapter(
        MissionPrizePoolType::class.java, emptySet(), "type"
    )

    private val amountAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "amount"
    )

    /**
     * Looked up once and reused. Volatile makes the cached value visible to other threads; a race
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MissionPrizeDetailsDto>? = null

    /**
     * 44 is the exact length of the result: 21 characters for the prefix, 22 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("MissionPrizeDetailsDto").append(')')
    }

    override fun fromJson(reader: JsonReader): MissionPrizeDetailsDto {
        var type: MissionPrizePoolType? = null
        var amount: Double? = null
        // Bit 0 tracks type and bit 1 tracks amount, and a bit still set after the loop means that
        // key was absent. An explicit JSON null clears the bit and is passed through as null.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = typeAdapter.fromJson(reader)
                    mask = mask and 0x0000_0001.inv()
                }
                1 -> {
                    amount = amountAdapter.fromJson(reader)
                    mask = mask and 0x0000_0002.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFFC means both bits were cleared. For example, a body holding only type leaves
        // the mask at 0xFFFFFFFE with bit 1 set, so the else branch runs and amount takes its
        // declared default of null.
        return if (mask == 0xFFFF_FFFC.toInt()) {
            MissionPrizeDetailsDto(
                type = type,
                amount = amount,
            )
        } else {
            // The constructor found here takes the two values, then the Int mask, then a marker
            // argument. Each set bit in the mask makes the matching parameter use its default.
            val localConstructor = constructorRef
                ?: MissionPrizeDetailsDto::class.java.getDeclaredConstructor(
                    MissionPrizePoolType::class.java,
                    Double::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    JsonErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                type,
                amount,
                mask,
                null
            )
        }
    }

    /**
     * Both keys are written every time, whatever their values. A null object throws, so callers
     * who need to write null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MissionPrizeDetailsDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
