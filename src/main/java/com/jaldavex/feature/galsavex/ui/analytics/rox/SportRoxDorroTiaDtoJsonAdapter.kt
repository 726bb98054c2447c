/*
 * Converts SportRoxDorroTiaDto to and from a JSON object with snake_case keys, using Moshi.
 * fromJson reads keys in any order, matches each one through the options table to an index, and
 * passes the value to one of six shared type adapters; it skips keys not in the table. Odds,
 * is_live and event_id are required, and a bit mask tracks eight keys whose constructor parameters
 * have defaults. When all eight appear, the data class constructor is called directly; otherwise a
 * default-argument constructor is found by reflection, called with the mask, and cached in a
 * volatile field for later calls. toJson writes all thirteen keys in table order.
 */
package com.jaldavex.feature.galsavex.ui.analytics.rox

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors
import java.lang.reflect.Constructor

class SportRoxDorroTiaDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SportRoxDorroTiaDto>() {
    /**
     * Each name's position is the index selectName returns in fromJson, so reordering or inserting
     * names must be matched by the when branches there.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "odds",
            "is_live",
            "event_id",
            "sport_id",
            "hot_bet",
            "hottest_hot_bet",
            "pelladex_comboselection_count",
            "edit_bet",
            "selection_id",
            "top_mycombi",
            "copy_mybet_id",
            "token_id",
            "is_suggested_bet",
        )

    private val oddsAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.java,
            emptySet(),
            "odds",
        )

    /**
     * One Boolean adapter serves every boolean key, not only is_live.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isLive",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "eventId",
        )

    /**
     * Shared by sport_id, copy_mybet_id and token_id, each of which accepts a JSON null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "sportId",
        )

    /**
     * The boxed Integer type lets pelladex_comboselection_count decode to null.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "pelladexComboselectionCount",
        )

    /**
     * Decodes selection_id from a JSON array of numbers into a List of boxed Long values.
     */
    private val selectionIdsAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(),
            "selectionId",
        )

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SportRoxDorroTiaDto").append(')')
    }

    /**
     * Holds the default-argument constructor, looked up on the first decode that lacks a defaulted
     * key and reused after that; it is volatile so other threads see the stored reference.
     */
    @Volatile
    private var cachedConstructor: Constructor<SportRoxDorroTiaDto>? = null

    override fun fromJson(reader: JsonReader): SportRoxDorroTiaDto {
        var oddsProperty: Double? = null
        var isLiveProperty: Boolean? = null
        var eventIdProperty: Long? = null
        var sportIdProperty: String? = null
        // The false and null starting values only fill argument slots: when a key is absent its
        // mask bit stays set, and the constructor uses its own default instead.
        var hotBet: Boolean? = false
        var hottestHotBet: Boolean? = false
        var betBuilderComboselectionCount: Int? = null
        var selectionEdit: Boolean? = false
        var selectionId: List<Long>? = null
        var velvaRo: Boolean? = false
        var copyBetId: String? = null
        var tokenId: String? = null
        var isSuggestedBet: Boolean? = false
        // Each cleared bit marks a defaulted constructor parameter that was read from the JSON
        var localMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name it does not
            // recognise.
            when (reader.selectName(options)) {
                // Odds, is_live and event_id reject an explicit JSON null here; their absence is
                // detected only after the loop.
                0 -> oddsProperty = oddsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("odds", "odds", reader)
                1 -> isLiveProperty = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isLive", "is_live", reader)
                2 -> eventIdProperty = longAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("eventId", "event_id", reader)
                3 -> sportIdProperty = stringAdapter.fromJson(reader)
                4 -> {
                    hotBet = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("calsaLor", "hot_bet", reader)
                    // Bit 4 matches hot_bet's zero-based position among the constructor
                    // parameters, so each cleared bit lines up with its argument.
                    localMask = localMask and 0x10.inv()
                }
                5 -> {
                    hottestHotBet = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("hottestCalsaLor", "hottest_hot_bet", reader)
                    localMask = localMask and 0x20.inv()
                }
                // This key clears no bit, and the expected mask 0xffffe04f keeps bit 6 set, so its
                // presence does not decide which construction path is taken.
                6 -> betBuilderComboselectionCount = integerAdapter.fromJson(reader)
                7 -> {
                    selectionEdit = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("pelmeVo", "edit_bet", reader)
                    localMask = localMask and 0x80.inv()
                }
                8 -> {
                    // A present selection_id must be a non-null array; an absent one leaves bit 8
                    // set.
                    selectionId = selectionIdsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull( "selectionId","selection_id",reader)
                    localMask = localMask and 0x100.inv()
                }
                9 -> {
                    velvaRo = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("velvaRo", "top_mycombi", reader)
                    localMask = localMask and 0x200.inv()
                }
                10 -> {
                    // copy_mybet_id and token_id accept null but still clear their bits, so an
                    // explicit null counts as present and replaces any default.
                    copyBetId = stringAdapter.fromJson(reader)
                    localMask = localMask and 0x400.inv()
                }
                11 -> {
                    tokenId = stringAdapter.fromJson(reader)
                    localMask = localMask and 0x800.inv()
                }
                12 -> {
                    isSuggestedBet = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isSuggestedBet", "is_suggested_bet", reader)
                    localMask = localMask and 0x1000.inv()
                }
                -1 -> {
                    // Both the unknown name and its whole value are consumed so the reader stays
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffe04f has bits 4, 5 and 7 through 12 cleared, so it matches only when all eight
        // defaulted keys were read. Example: a payload without token_id leaves bit 11 set, giving
        // 0xffffe84f, and takes the reflective branch.
        if (localMask == 0xffffe04f.toInt()) {
            // Every defaulted local was assigned on this path, so the !! assertions and the list
            // cast hold.
            return SportRoxDorroTiaDto(
                odds = oddsProperty ?: throw JsonErrors.missingProperty("odds", "odds", reader),
                isLive = isLiveProperty ?: throw JsonErrors.missingProperty("isLive", "is_live", reader),
                eventId = eventIdProperty ?: throw JsonErrors.missingProperty("eventId", "event_id", reader),
                sportId = sportIdProperty,
                hotBet = hotBet!!,
                hottestHotBet = hottestHotBet!!,
                betBuilderComboselectionCount = betBuilderComboselectionCount,
                editBet = selectionEdit!!,
                selectionId = selectionId as List<Long>,
                velvaRo = velvaRo!!,
                copyBetId = copyBetId,
                tokenId = tokenId,
                isSuggestedBet = isSuggestedBet!!,
            )
        } else {
            // A missing odds, is_live or event_id still throws while the arguments are evaluated.
            // The mask goes in as the int argument, followed by null for the marker parameter, and
            // Kotlin substitutes the declared default for each argument whose bit is set.
            @Suppress("UNCHECKED_CAST")
            return cachedConstructor?.newInstance(
                oddsProperty ?: throw JsonErrors.missingProperty("odds", "odds", reader),
                isLiveProperty ?: throw JsonErrors.missingProperty("isLive", "is_live", reader),
                eventIdProperty ?: throw JsonErrors.missingProperty("eventId", "event_id", reader),
                sportIdProperty,
                hotBet,
                hottestHotBet,
                betBuilderComboselectionCount,
                selectionEdit,
                selectionId,
                velvaRo,
                copyBetId,
                tokenId,
                isSuggestedBet,
                localMask,
                null,
            ) ?: SportRoxDorroTiaDto::class.java.getDeclaredConstructor(
                Double::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                MutableList::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonErrors.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                // Stored only after getDeclaredConstructor succeeds, so later decodes on this path
                // skip the reflective lookup.
                cachedConstructor = it
            }.newInstance(
                oddsProperty ?: throw JsonErrors.missingProperty("odds", "odds", reader),
                isLiveProperty ?: throw JsonErrors.missingProperty("isLive", "is_live", reader),
                eventIdProperty ?: throw JsonErrors.missingProperty("eventId", "event_id", reader),
                sportIdProperty,
                hotBet,
                hottestHotBet,
                betBuilderComboselectionCount,
                selectionEdit,
                selectionId,
                velvaRo,
                copyBetId,
                tokenId,
                isSuggestedBet,
                localMask,
                null,
            )
        }
    }

    /**
     * Writes every property under its JSON name, in the same order as options. Whether a null
     * value emits its name depends on the writer's serializeNulls setting. A null DTO is rejected,
     * so callers that need null output must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, `value`: SportRoxDorroTiaDto?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("odds")
        oddsAdapter.toJson(writer, `value`.odds)
        writer.name("is_live")
        booleanAdapter.toJson(writer, `value`.isLive)
        writer.name("event_id")
        longAdapter.toJson(writer, `value`.eventId)
        writer.name("sport_id")
        stringAdapter.toJson(writer, `value`.sportId)
        writer.name("hot_bet")
        booleanAdapter.toJson(writer, `value`.hotBet)
        writer.name("hottest_hot_bet")
        booleanAdapter.toJson(writer, `value`.hottestHotBet)
        writer.name("pelladex_comboselection_count")
        integerAdapter.toJson(writer, `value`.betBuilderComboselectionCount)
        writer.name("edit_bet")
        booleanAdapter.toJson(writer, `value`.editBet)
        writer.name("selection_id")
        selectionIdsAdapter.toJson(writer, `value`.selectionId)
        writer.name("top_mycombi")
        booleanAdapter.toJson(writer, `value`.velvaRo)
        writer.name("copy_mybet_id")
        stringAdapter.toJson(writer, `value`.copyBetId)
        writer.name("token_id")
        stringAdapter.toJson(writer, `value`.tokenId)
        writer.name("is_suggested_bet")
        booleanAdapter.toJson(writer, `value`.isSuggestedBet)
        writer.endObject()
    }
}
