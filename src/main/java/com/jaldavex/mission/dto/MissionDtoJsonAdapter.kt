/*
 * Converts MissionDto to and from a JSON object whose twelve snake_case keys are listed in
 * options, handing each value to a child adapter taken from the Moshi instance at construction.
 * toJson writes every key in one fixed order. fromJson reads keys in any order into locals and
 * clears one bit of mask0 for each optional key it sees. If every optional key was present it
 * calls the plain constructor; otherwise it calls a reflective constructor that takes the mask, so
 * absent properties get their Kotlin defaults. That reflective constructor is looked up once and
 * kept in constructorCache.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors
import java.lang.reflect.Constructor
import mission.mapping.UniverseDto

class MissionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MissionDto>() {
    /**
     * The position of each name here is the value selectName returns in fromJson, so the when
     * branches and mask bits depend on this order; adding or moving a key means renumbering both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "identifier",
            "concrete_mission_identifier",
            "status",
            "claimables",
            "claim_rules",
            "start_date",
            "end_date",
            "start_delay",
            "end_delay",
            "display",
            "children",
            "universe",
        )

    /**
     * Typed non-null for identifier, the one required property; fromJson rejects a JSON null for
     * this key instead of storing it.
     */
    private val identifierAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "identifier")

    /**
     * Shared by concrete_mission_identifier and status, both nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "concreteMissionIdentifier")

    private val claimablesAdapter: JsonAdapter<List<MissionClaimableDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MissionClaimableDto::class.java,
            ),
            emptySet(),
            "claimables",
        )

    private val claimRulesAdapter: JsonAdapter<MissionClaimRulesDto?> =
        moshi.adapter(MissionClaimRulesDto::class.java, emptySet(), "claimRules")

    /**
     * Boxed Long, so a JSON null can be held as null; shared by start_date, end_date, start_delay
     * and end_delay, the last two stored in startDelayInS and endDelayInS.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "startDate")

    private val displayAdapter: JsonAdapter<MissionDisplayDto?> =
        moshi.adapter(MissionDisplayDto::class.java, emptySet(), "display")

    private val childrenAdapter: JsonAdapter<List<MissionChildDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MissionChildDto::class.java,
            ),
            emptySet(),
            "children",
        )

    private val universeAdapter: JsonAdapter<UniverseDto?> =
        moshi.adapter(UniverseDto::class.java, emptySet(), "universe")

    @Volatile
    private var constructorCache: Constructor<MissionDto>? = null

    override fun toJson(
        writer: JsonWriter,
        value_: MissionDto?,
    ) {
        // A null value is refused rather than written as JSON null; callers that need null output
        // must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twelve keys are written every time, in options order; null property values are
        // passed to the child adapters as null.
        writer.beginObject()
        writer.name("identifier")
        identifierAdapter.toJson(writer, value_.identifier)
        writer.name("concrete_mission_identifier")
        stringAdapter.toJson(writer, value_.concreteMissionIdentifier)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("claimables")
        claimablesAdapter.toJson(writer, value_.claimables)
        writer.name("claim_rules")
        claimRulesAdapter.toJson(writer, value_.claimRules)
        writer.name("start_date")
        longAdapter.toJson(writer, value_.startDate)
        writer.name("end_date")
        longAdapter.toJson(writer, value_.endDate)
        writer.name("start_delay")
        longAdapter.toJson(writer, value_.startDelayInS)
        writer.name("end_delay")
        longAdapter.toJson(writer, value_.endDelayInS)
        writer.name("display")
        displayAdapter.toJson(writer, value_.display)
        writer.name("children")
        childrenAdapter.toJson(writer, value_.children)
        writer.name("universe")
        universeAdapter.toJson(writer, value_.universe)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MissionDto? {
        // Starts with all 32 bits set. Each optional key that is read clears its own bit, from
        // status at bit 2 up to universe at bit 11, so a bit still set later means the key was
        // absent. A key given as JSON null still clears its bit, so null is passed on instead of
        // the default.
        var mask0 = -1
        reader.beginObject()
        var identifier: String? = null
        var concreteMissionIdentifier: String? = null
        var status: String? = null
        var claimables: List<MissionClaimableDto>? = null
        var claimRules: MissionClaimRulesDto? = null
        var startDate: Long? = null
        var endDate: Long? = null
        var startDelay: Long? = null
        var endDelay: Long? = null
        var display: MissionDisplayDto? = null
        var children: List<MissionChildDto>? = null
        var universe: UniverseDto? = null
        // A duplicate key overwrites the earlier value and clears an already cleared bit, so the
        // last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed with its value, so the reader lands on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                // identifier clears no mask bit. A JSON null for it throws here, and a missing key
                // throws after the loop, so it never falls back to a default.
                0 ->
                    identifier =
                        identifierAdapter.fromJson(
                            reader,
                        ) ?: throw JsonErrors.unexpectedNull("identifier", "identifier", reader)
                // This key clears no bit either; if it is absent the local stays null and null is
                // passed on both paths.
                1 -> concreteMissionIdentifier = stringAdapter.fromJson(reader)
                2 -> {
                    status = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    claimables = claimablesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    claimRules = claimRulesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    startDate = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    endDate = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    startDelay = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    endDelay = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    display = displayAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    children = childrenAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    universe = universeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFF003 has bits 2 to 11 clear and bits 0, 1 and 12 upward set, which is what mask0
        // holds once all ten optional keys were read. Example: JSON with only identifier and
        // status leaves 0xFFFFFFFB, which fails this test.
        if (mask0 == 0xFFFFF003.toInt()) {
            return MissionDto(
                identifier =
                    identifier
                        ?: throw JsonErrors.missingProperty(
                            "identifier",
                            "identifier",
                            reader,
                        ),
                concreteMissionIdentifier = concreteMissionIdentifier,
                status = status,
                claimables = claimables,
                claimRules = claimRules,
                startDate = startDate,
                endDate = endDate,
                startDelayInS = startDelay,
                endDelayInS = endDelay,
                display = display,
                children = children,
                universe = universe,
            )
        } else {
            // The parameter list is the twelve property types, then an Int mask and the marker
            // type, which is the shape Kotlin gives a constructor with default arguments. Each
            // parameter whose mask bit is set receives its default instead of the argument.
            val localConstructor: Constructor<MissionDto> =
                constructorCache
                    ?: MissionDto::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        MissionClaimRulesDto::class.java,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        MissionDisplayDto::class.java,
                        List::class.java,
                        UniverseDto::class.java,
                        Int::class.javaPrimitiveType,
                        JsonErrors.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorCache = it
                    }
            // mask0 is passed unchanged. In the example above, bits 3 to 11 stay set, so
            // claimables through universe get their defaults while status uses the parsed value.
            // The trailing null fills the marker slot.
            return localConstructor.newInstance(
                identifier ?: throw JsonErrors.missingProperty("identifier", "identifier", reader),
                concreteMissionIdentifier,
                status,
                claimables,
                claimRules,
                startDate,
                endDate,
                startDelay,
                endDelay,
                display,
                children,
                universe,
                mask0,
                null,
            )
        }
    }

    /**
     * Returns GeneratedJsonAdapter(MissionDto); 32 is only the builder's starting capacity.
     */
    override fun toString(): String =
        StringBuilder(32)
            .append("GeneratedJsonAdapter(")
            .append("MissionDto")
            .append(')')
            .toString()
}
