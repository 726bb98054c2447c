/*
 * Converts RefreshRequestDto to and from a JSON object with the keys pre_live_ids, live_ids and
 * combo_selections. All three properties have defaults, so fromJson records which keys appeared in
 * a bit mask. It then chooses between the plain constructor and a cached reflective defaults
 * constructor. Any key may be missing or null, and unknown keys are skipped.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors
import java.lang.reflect.Constructor

internal class RefreshRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefreshRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pre_live_ids", "live_ids", "combo_selections"
    )

    /**
     * Shared by pre_live_ids and live_ids, since both decode as lists of boxed Long.
     */
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Long::class.javaObjectType), emptySet(), "preLiveIds")

    private val nullableListOfComboSelectionRequestDtoAdapter: JsonAdapter<List<ComboSelectionRequestDto>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ComboSelectionRequestDto::class.java), emptySet(),
        "comboSelections")

    @Volatile
    private var cachedConstructor: Constructor<RefreshRequestDto>? = null

    /**
     * The capacity 39 is the exact length of GeneratedJsonAdapter(RefreshRequestDto): 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RefreshRequestDto").append(')')
    }

    override fun fromJson(reader: JsonReader): RefreshRequestDto {
        var preLiveIds: List<Long>? = null
        var liveIds: List<Long>? = null
        var comboSelections: List<ComboSelectionRequestDto>? = null
        // Bits 0, 1 and 2 stand for preLiveIds, liveIds and comboSelections, and each bit is
        // cleared once its key is read, even when the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    preLiveIds = nullableListOfLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    liveIds = nullableListOfLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    comboSelections =
                        nullableListOfComboSelectionRequestDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with its low three bits cleared, which is reached only when all three
        // keys were present.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RefreshRequestDto(
                preLiveIds = preLiveIds,
                liveIds = liveIds,
                comboSelections = comboSelections
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = cachedConstructor
            if (localConstructor == null) {
                // The signature is three List parameters, then the int mask, then the marker type,
                // and it is looked up only once per adapter instance.
                localConstructor = RefreshRequestDto::class.java
                    .getDeclaredConstructor(
                        List::class.java, List::class.java, List::class.java,
                        Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER)
                this.cachedConstructor = localConstructor
            }
            // For example, a body with only live_ids leaves mask0 = 0xfffffffd. Bits 0 and 2 stay
            // set, so preLiveIds and comboSelections get their defaults, and the final null fills
            // the marker slot.
            return localConstructor.newInstance(
                preLiveIds,
                liveIds,
                comboSelections,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RefreshRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are written even when a value is null; whether that null reaches the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("pre_live_ids")
        nullableListOfLongAdapter.toJson(writer, value.preLiveIds)
        writer.name("live_ids")
        nullableListOfLongAdapter.toJson(writer, value.liveIds)
        writer.name("combo_selections")
        nullableListOfComboSelectionRequestDtoAdapter.toJson(writer, value.comboSelections)
        writer.endObject()
    }
}
