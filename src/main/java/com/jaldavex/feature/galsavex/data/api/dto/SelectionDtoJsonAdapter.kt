/*
 * Converts SelectionDto to and from JSON with Moshi. fromJson walks the object once and matches
 * each key against a fixed name table. It decodes each value with an adapter shared by all fields
 * of that type, and records in a bitmask which defaulted fields it saw. It then builds the object
 * with the plain constructor when every defaulted field was read, and otherwise with Kotlin's
 * default-arguments constructor, found by reflection and cached. toJson writes every property back
 * under the same keys in the same order.
 */
package com.jaldavex.feature.galsavex.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All component adapters are looked up from the given Moshi when the adapter is constructed, so
 * decoding later does no adapter lookup.
 */
internal class SelectionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelectionDto>() {

    /**
     * selectName returns a key's position in this list. That position picks the when branch in
     * fromJson and the mask bit the branch clears; for example, odds is index 8 and clears bit 8
     * (0x100).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "event_id",
        "market_name",
        "selection_name",
        "previous_odds",
        "sport_id",
        "competition_id",
        "is_outright",
        "identifier",
        "odds",
        "status",
        "iafm",
        "iso",
        "is_pelladex_available",
        "keys",
        "super_sub_duration"
    )

    /**
     * Each Kotlin type has one adapter, used by every field of that type. For example, longAdapter
     * reads both eventId and competitionId, and the adapters below are shared the same way.
     */
    private val longAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "eventId")
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "marketName")
    private val doubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "previousOdds")
    private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isOutright")
    /**
     * identifier is the only non-null property, so fromJson turns a null result from this adapter
     * into an error instead of storing it.
     */
    private val identifierAdapter = moshi.adapter<IdentifierDto>(IdentifierDto::class.java, emptySet(), "identifier")
    private val intAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "status")
    private val stringListAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "keys"
    )

    /**
     * Holds the reflected default-arguments constructor after its first use. Concurrent first
     * calls may each look it up, and the stored reference is then just replaced by an equivalent
     * one.
     */
    @Volatile
    private var constructorRef: Constructor<SelectionDto>? = null

    override fun fromJson(reader: JsonReader): SelectionDto {
        // The mask starts with all 32 bits set, and bit i stands for constructor parameter i.
        var mask = -1  // cleared bits mark the defaulted fields that were read

        var eventId: Long? = null
        var marketName: String? = null
        var selectionName: String? = null
        var previousOdds: Double? = null
        var sportId: String? = null
        var competitionId: Long? = null
        var isOutright: Boolean? = null
        var identifier: IdentifierDto? = null
        var odds: Double? = null
        var status: Int? = null
        var iafm: Boolean? = null
        var iso: Boolean? = null
        var isPelladexAvailable: Boolean? = null
        var keys: List<String>? = null
        var superSubDuration: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options gives -1, and the key is skipped along with its value. A
            // repeated key overwrites the earlier value. An explicit JSON null for a nullable
            // field still clears that field's bit.
            when (reader.selectName(options)) {
                0 -> { eventId = longAdapter.fromJson(reader); mask = mask and 0xfffffffe.toInt() }
                1 -> { marketName = stringAdapter.fromJson(reader); mask = mask and 0xfffffffd.toInt() }
                2 -> { selectionName = stringAdapter.fromJson(reader); mask = mask and 0xfffffffb.toInt() }
                3 -> { previousOdds = doubleAdapter.fromJson(reader); mask = mask and 0xfffffff7.toInt() }
                4 -> { sportId = stringAdapter.fromJson(reader); mask = mask and 0xffffffef.toInt() }
                5 -> { competitionId = longAdapter.fromJson(reader); mask = mask and 0xffffffdf.toInt() }
                6 -> { isOutright = booleanAdapter.fromJson(reader); mask = mask and 0xffffffbf.toInt() }
                // identifier clears no bit because it has no default, so bit 7 stays set whether
                // or not it arrives. A JSON null here throws at once.
                7 -> { identifier = identifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier", "identifier", reader) }
                8 -> { odds = doubleAdapter.fromJson(reader); mask = mask and 0xfffffeff.toInt() }
                9 -> { status = intAdapter.fromJson(reader); mask = mask and 0xfffffdff.toInt() }
                10 -> { iafm = booleanAdapter.fromJson(reader); mask = mask and 0xfffffbff.toInt() }
                11 -> { iso = booleanAdapter.fromJson(reader); mask = mask and 0xfffff7ff.toInt() }
                12 -> { isPelladexAvailable = booleanAdapter.fromJson(reader); mask = mask and 0xffffefff.toInt() }
                13 -> { keys = stringListAdapter.fromJson(reader); mask = mask and 0xffffdfff.toInt() }
                14 -> { superSubDuration = intAdapter.fromJson(reader); mask = mask and 0xffffbfff.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // 0xffff8080 is the mask after all fourteen defaulted fields were read, leaving only bit 7
        // and bits 15 and up set. If only identifier and odds arrive, the mask is 0xfffffeff and
        // the reflective path is taken. In both paths, a missing identifier throws before any
        // constructor runs.
        return if (mask == 0xffff8080.toInt()) {
            // All fields with defaults were present
            SelectionDto(
                eventId,
                marketName,
                selectionName,
                previousOdds,
                sportId,
                competitionId,
                isOutright,
                identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                odds,
                status,
                iafm,
                iso,
                isPelladexAvailable,
                keys,
                superSubDuration
            )
        } else {
            // Use constructor reflection to handle default parameters
            val localConstructor = constructorRef ?: SelectionDto::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                String::class.java,
                Long::class.javaObjectType,
                Boolean::class.javaObjectType,
                IdentifierDto::class.java,
                Double::class.javaObjectType,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                List::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // The synthetic constructor takes the fifteen properties, then the mask as a primitive
            // int, then a marker argument passed as null. For each set bit, Kotlin uses the
            // declared default, which is null for every property here.
            localConstructor.newInstance(
                eventId,
                marketName,
                selectionName,
                previousOdds,
                sportId,
                competitionId,
                isOutright,
                identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                odds,
                status,
                iafm,
                iso,
                isPelladexAvailable,
                keys,
                superSubDuration,
                mask,
                null
            )
        }
    }

    /**
     * Every key is written, including keys whose value is null. Whether null values appear in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: SelectionDto?) {
        // This adapter rejects a null top-level value; a caller that needs to write one wraps the
        // adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("event_id")
        longAdapter.toJson(writer, value.eventId)
        writer.name("market_name")
        stringAdapter.toJson(writer, value.marketName)
        writer.name("selection_name")
        stringAdapter.toJson(writer, value.selectionName)
        writer.name("previous_odds")
        doubleAdapter.toJson(writer, value.previousOdds)
        writer.name("sport_id")
        stringAdapter.toJson(writer, value.sportId)
        writer.name("competition_id")
        longAdapter.toJson(writer, value.competitionId)
        writer.name("is_outright")
        booleanAdapter.toJson(writer, value.isOutright)
        writer.name("identifier")
        identifierAdapter.toJson(writer, value.identifier)
        writer.name("odds")
        doubleAdapter.toJson(writer, value.odds)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("iafm")
        booleanAdapter.toJson(writer, value.isAvailableForMultiplus)
        writer.name("iso")
        booleanAdapter.toJson(writer, value.isSingleOnly)
        writer.name("is_pelladex_available")
        booleanAdapter.toJson(writer, value.isAvailableForBetBuilder)
        writer.name("keys")
        stringListAdapter.toJson(writer, value.keys)
        writer.name("super_sub_duration")
        intAdapter.toJson(writer, value.superSubDuration)
        writer.endObject()
    }

    /**
     * The builder capacity of 34 equals the length of the result,
     * GeneratedJsonAdapter(SelectionDto): 21 + 12 + 1 characters.
     */
    override fun toString(): String {
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("SelectionDto").append(')').toString()
    }
}
