/*
 * Reads and writes RefreshComboSelectionStatusDto as a JSON object keyed match_id, odds, status,
 * selections and error, with each value handled by a Moshi adapter built once in the constructor.
 * fromJson records in a bit mask which defaulted properties were present. When all three appeared,
 * it calls the normal constructor. Otherwise it calls the Kotlin defaults constructor, which it
 * finds by reflection and caches. match_id and selections must be present and non-null, odds,
 * status and error accept JSON null, and toJson writes all five keys in declaration order.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
internal class RefreshComboSelectionStatusDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefreshComboSelectionStatusDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "match_id", "odds", "status", "selections", "error"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "matchId")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "odds")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "status")

    /**
     * Selections are decoded through a parameterized List adapter, so each element goes through
     * the adapter Moshi supplies for RefreshDorroTiaStatusDto.
     */
    private val listOfRefreshDorroTiaStatusDtoAdapter:
            JsonAdapter<List<RefreshDorroTiaStatusDto>> = moshi.adapter(
                Types.newParameterizedType(List::class.java,
                    RefreshDorroTiaStatusDto::class.java), emptySet(), "selections")

    private val nullableRefreshComboSelectionErrorDtoAdapter:
            JsonAdapter<RefreshComboSelectionErrorDto?> =
        moshi.adapter(RefreshComboSelectionErrorDto::class.java, emptySet(),
            "error")

    @Volatile
    private var cachedConstructor: Constructor<RefreshComboSelectionStatusDto>? = null

    /**
     * The capacity 52 is the exact length of GeneratedJsonAdapter(RefreshComboSelectionStatusDto):
     * 21 + 30 + 1.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("RefreshComboSelectionStatusDto").append(')')
    }

    override fun fromJson(reader: JsonReader): RefreshComboSelectionStatusDto {
        var matchId: Long? = null
        var odds: Double? = null
        var status: Int? = null
        var selections: List<RefreshDorroTiaStatusDto>? = null
        var error: RefreshComboSelectionErrorDto? = null
        // mask0 starts with every bit set, and bit i stands for constructor parameter i. A set bit
        // tells the defaults constructor to use that parameter's default, and only odds (bit 1),
        // status (bit 2) and error (bit 4) are ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // JSON null for match_id throws at once, but a missing key is reported only
                    // after the object ends.
                    matchId = longAdapter.fromJson(reader) ?: throw unexpectedNull("matchId",
                        "match_id", reader)
                }
                1 -> {
                    // Clearing bit 1 records that odds was present, even as an explicit JSON null,
                    // so the value read here is kept instead of the default.
                    odds = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    selections = listOfRefreshDorroTiaStatusDtoAdapter.fromJson(reader) ?:
                            throw unexpectedNull("selections", "selections", reader)
                }
                4 -> {
                    error = nullableRefreshComboSelectionErrorDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe9 is -1 with bits 1, 2 and 4 cleared (2 + 4 + 16 = 22 removed), which happens
        // only when odds, status and error all appeared.
        if (mask0 == 0xffffffe9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RefreshComboSelectionStatusDto(
                matchId = matchId ?: throw missingProperty("matchId", "match_id", reader),
                odds = odds,
                status = status,
                selections = selections ?: throw missingProperty("selections", "selections", reader),
                error = error
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = cachedConstructor
            if (localConstructor == null) {
                // The signature looked up is the five property types followed by the int mask and
                // the marker type. This matches the constructor Kotlin generates for parameters
                // with defaults.
                localConstructor = RefreshComboSelectionStatusDto::class.java
                    .getDeclaredConstructor(
                        Long::class.javaPrimitiveType, Double::class.javaObjectType,
                        Int::class.javaObjectType, List::class.java,
                        RefreshComboSelectionErrorDto::class.java,
                        Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER)
                this.cachedConstructor = localConstructor
            }
            // For example, JSON with only match_id, selections and odds gives mask0 = 0xfffffffd.
            // Bits 2 and 4 stay set, so status and error take their declared defaults, and the
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                // matchId
                matchId ?: throw missingProperty("matchId", "match_id", reader),
                // odds
                odds,
                // status
                status,
                // selections
                selections ?: throw missingProperty("selections", "selections", reader),
                // error
                error,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RefreshComboSelectionStatusDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are written even when a value is null, so the output keeps the same key
        // order every time.
        writer.beginObject()
        writer.name("match_id")
        longAdapter.toJson(writer, value.matchId)
        writer.name("odds")
        nullableDoubleAdapter.toJson(writer, value.odds)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.name("selections")
        listOfRefreshDorroTiaStatusDtoAdapter.toJson(writer, value.selections)
        writer.name("error")
        nullableRefreshComboSelectionErrorDtoAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
