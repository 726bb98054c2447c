/*
 * Converts PlaceBetsRequestDto to and from JSON with Moshi. Each of the seven properties has its
 * own adapter, built once from the injected Moshi instance. Reading fills nullable locals and
 * clears a mask bit for each optional property that appears. The mask then decides between the
 * plain constructor and a reflective constructor that fills in defaults. betSelections, amount and
 * isFreebet are required: an absent name or an explicit null for any of them raises an error.
 * Writing emits all seven names in the same order as options.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import jsonutil.JsonErrors

class PlaceBetsRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaceBetsRequestDto>() {
    /**
     * The order of these names fixes the indices that selectName returns, so it must match the
     * branches in fromJson: 0 is betSelections and 6 is comboSelections.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "betSelections",
        "systemBetInfo",
        "amount",
        "tokenDelay",
        "multipleBoostId",
        "isFreebet",
        "comboSelections"
    )

    private val betSelectionsAdapter: JsonAdapter<List<PlacedSelectionDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PlacedSelectionDto::class.java),
        emptySet(),
        "betSelections"
    )

    private val systemBetInfoAdapter: JsonAdapter<SystemBetInfoDto> = moshi.adapter(
        SystemBetInfoDto::class.java,
        emptySet(),
        "systemBetInfo"
    )

    private val amountAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType,
        emptySet(),
        "amount"
    )

    private val tokenDelayAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "tokenDelay"
    )

    /**
     * Unlike amount and isFreebet, which are looked up by primitive type, this uses the boxed Long
     * so the value can stay null.
     */
    private val multipleBoostIdAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "multipleBoostId"
    )

    private val isFreebetAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isFreebet"
    )

    private val comboSelectionsAdapter: JsonAdapter<List<ComboSelectionDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ComboSelectionDto::class.java),
            emptySet(),
            "comboSelections"
        )

    /**
     * Holds the defaults-aware constructor after its first lookup in fromJson, so later reads skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<PlaceBetsRequestDto>? = null

    override fun fromJson(reader: JsonReader): PlaceBetsRequestDto {
        reader.beginObject()

        var betSelections: List<PlacedSelectionDto>? = null
        var systemBetInfo: SystemBetInfoDto? = null
        var amount: Double? = null
        var tokenDelay: String? = null
        var multipleBoostId: Long? = null
        var isFreebet: Boolean? = null
        var comboSelections: List<ComboSelectionDto>? = null
        // Starts with every bit set. Reading systemBetInfo, tokenDelay, multipleBoostId or
        // comboSelections clears the bit with value 2, 8, 16 or 64. A bit still set at the end
        // tells the defaults constructor to use that property's default.
        var bitCache = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are consumed together with their values, which keeps
                    // the reader aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    betSelections = betSelectionsAdapter.fromJson(reader)
                    // A present but null betSelections fails as an unexpected null, which is
                    // separate from the missing-property error raised after the loop when the name
                    // never appears.
                    if (betSelections == null) {
                        throw JsonErrors.unexpectedNull(
                            "betSelections",
                            "betSelections",
                            reader
                        )
                    }
                }

                1 -> {
                    systemBetInfo = systemBetInfoAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // passed through instead of the default.
                    bitCache = bitCache and 2.inv()
                }

                2 -> {
                    amount = amountAdapter.fromJson(reader)
                    if (amount == null) {
                        throw JsonErrors.unexpectedNull("amount", "amount", reader)
                    }
                }

                3 -> {
                    tokenDelay = tokenDelayAdapter.fromJson(reader)
                    bitCache = bitCache and 8.inv()
                }

                4 -> {
                    multipleBoostId = multipleBoostIdAdapter.fromJson(reader)
                    bitCache = bitCache and 16.inv()
                }

                5 -> {
                    isFreebet = isFreebetAdapter.fromJson(reader)
                    if (isFreebet == null) {
                        throw JsonErrors.unexpectedNull(
                            "isFreebet",
                            "isFreebet", reader
                        )
                    }
                }

                6 -> {
                    comboSelections = comboSelectionsAdapter.fromJson(reader)
                    bitCache = bitCache and 64.inv()
                }
            }
        }
        reader.endObject()

        // 0xffffffa5 is -1 with the bits 2, 8, 16 and 64 cleared, meaning all four optional
        // properties were read. For example, if only tokenDelay is absent, bitCache ends as
        // 0xffffffad and the else branch runs.
        if (bitCache == 0xffffffa5.toInt()) {
            if (betSelections == null) {
                throw JsonErrors.missingProperty("betSelections", "betSelections", reader)
            }
            if (amount == null) {
                throw JsonErrors.missingProperty("amount", "amount", reader)
            }
            if (isFreebet == null) {
                throw JsonErrors.missingProperty("isFreebet", "isFreebet", reader)
            }
            return PlaceBetsRequestDto(
                betSelections,
                systemBetInfo,
                amount,
                tokenDelay,
                multipleBoostId,
                isFreebet,
                comboSelections
            )
        } else {
            // The lookup takes the seven property types plus an int mask and the marker type, and
            // stores the result in cachedConstructor for reuse.
            val constructor = cachedConstructor ?: PlaceBetsRequestDto::class.java.getDeclaredConstructor(
                List::class.java,
                SystemBetInfoDto::class.java,
                Double::class.javaPrimitiveType,
                String::class.java,
                Long::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                JsonErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }

            // The required checks are repeated here because this branch runs whenever any optional
            // property is absent, whether or not the required ones were read.
            if (betSelections == null) {
                throw JsonErrors.missingProperty("betSelections", "betSelections", reader)
            }
            if (amount == null) {
                throw JsonErrors.missingProperty("amount", "amount", reader)
            }
            if (isFreebet == null) {
                throw JsonErrors.missingProperty("isFreebet", "isFreebet", reader)
            }
            // Passing bitCache makes the constructor apply the default for each optional property
            // whose bit is still set; null fills the trailing marker parameter.
            return constructor.newInstance(
                betSelections,
                systemBetInfo,
                amount,
                tokenDelay,
                multipleBoostId,
                isFreebet,
                comboSelections,
                bitCache,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PlaceBetsRequestDto?) {
        // A null value is rejected rather than written as JSON null; callers that need null
        // support must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("betSelections")
        betSelectionsAdapter.toJson(writer, value_.betSelections)
        writer.name("systemBetInfo")
        systemBetInfoAdapter.toJson(writer, value_.systemBetInfo)
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        writer.name("tokenDelay")
        tokenDelayAdapter.toJson(writer, value_.tokenDelay)
        writer.name("multipleBoostId")
        multipleBoostIdAdapter.toJson(writer, value_.multipleBoostId)
        writer.name("isFreebet")
        isFreebetAdapter.toJson(writer, value_.isFreebet)
        writer.name("comboSelections")
        comboSelectionsAdapter.toJson(writer, value_.comboSelections)
        writer.endObject()
    }

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(" + "PlaceBetsRequestDto" + ')'
    }
}
