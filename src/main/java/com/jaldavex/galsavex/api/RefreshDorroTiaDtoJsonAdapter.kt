/*
 * Converts RefreshDorroTiaDto to and from a JSON object, passing each list to a Moshi adapter for
 * its element type. fromJson reads keys in any order and records in a bit mask which ones arrived.
 * It then builds the object through the normal constructor when both lists arrived. Otherwise it
 * uses Kotlin's defaults constructor, found by reflection once and cached, so missing lists take
 * their empty defaults. toJson writes both keys in a fixed order, and the cached constructor is
 * the only state kept between calls.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors
import java.lang.reflect.Constructor

class RefreshDorroTiaDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefreshDorroTiaDto>() {
    /**
     * Key order here fixes the indices that selectName returns: 0 for selections, 1 for
     * combo_selections, and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "selections",
            "combo_selections",
        )
    /**
     * Resolved once from the Moshi instance at construction and reused for every read and write of
     * the selections list.
     */
    private val nullableListOfRefreshDorroTiaStatusDtoAdapter: JsonAdapter<List<RefreshDorroTiaStatusDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RefreshDorroTiaStatusDto::class.java,
            ),
            emptySet(),
            "selections",
        )
    private val nullableListOfRefreshComboSelectionStatusDtoAdapter: JsonAdapter<List<RefreshComboSelectionStatusDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RefreshComboSelectionStatusDto::class.java,
            ),
            emptySet(),
            "comboSelections",
        )

    @Volatile
    private var constructorRef: Constructor<RefreshDorroTiaDto>? = null

    override fun fromJson(reader: JsonReader): RefreshDorroTiaDto {
        var selections: List<RefreshDorroTiaStatusDto>? = null
        var comboSelections: List<RefreshComboSelectionStatusDto>? = null
        // All bits start set, meaning "use the default"; reading selections clears bit 0 and
        // combo_selections clears bit 1. A repeated key overwrites the earlier value and clears
        // the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null is rejected with an error naming both the property and the
                // JSON key, unlike an absent key, which falls back to the empty default.
                0 -> {
                    // kotlin.collections.List<com.jaldavex.galsavex.api.RefreshDorroTiaStatusDto> <selections>.
                    selections =
                        nullableListOfRefreshDorroTiaStatusDtoAdapter.fromJson(reader)
                            ?: throw JsonErrors.unexpectedNull(
                                "selections",
                                "selections",
                                reader,
                            )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // kotlin.collections.List<com.jaldavex.galsavex.api.RefreshComboSelectionStatusDto> <comboSelections>.
                    comboSelections =
                        nullableListOfRefreshComboSelectionStatusDtoAdapter.fromJson(reader)
                            ?: throw JsonErrors.unexpectedNull(
                                "comboSelections",
                                "combo_selections",
                                reader,
                            )
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Clearing both bits leaves 0xfffffffc, which is -4. Both variables are then non-null, so
        // the casts below succeed.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return RefreshDorroTiaDto(
                selections = selections as List<RefreshDorroTiaStatusDto>,
                comboSelections = comboSelections as List<RefreshComboSelectionStatusDto>,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef ?:
                    RefreshDorroTiaDto::class.java.getDeclaredConstructor(
                        java.util.List::class.java,
                        java.util.List::class.java,
                        Integer.TYPE,
                        JsonErrors.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        // Concurrent first reads may each perform the lookup; whichever reference
                        // is stored is reused by later calls.
                        this.constructorRef = it
                    }
            // Example: only selections present gives mask 0xfffffffe, and the still-set bit 1
            // makes the constructor replace the null comboSelections with an empty list. With
            // neither key present, the mask stays -1 and both lists come out empty. The trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                selections,
                comboSelections,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: RefreshDorroTiaDto?,
    ) {
        if (value == null) {
            // A null value is refused; callers that must write null wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selections")
        // Both keys are always written, in the same order as options.
        nullableListOfRefreshDorroTiaStatusDtoAdapter.toJson(writer, value.selections)
        writer.name("combo_selections")
        nullableListOfRefreshComboSelectionStatusDtoAdapter.toJson(writer, value.comboSelections)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "RefreshDorroTiaDto" + ")"
}
