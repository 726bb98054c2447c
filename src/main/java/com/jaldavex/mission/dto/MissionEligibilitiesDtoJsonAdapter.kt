/*
 * Converts MissionEligibilitiesDto to and from a JSON object with the keys match_id,
 * selection_ids, selections and eligible_missions. The Moshi instance passed to the constructor
 * supplies one adapter for each property. fromJson sends each recognised key to its adapter and
 * records in a bit mask which optional keys appeared. The mask then decides whether the ordinary
 * constructor is enough or whether a defaults constructor must be found by reflection; that
 * constructor is cached in a volatile field. toJson writes the same four keys in the same order.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors
import java.lang.reflect.Constructor

class MissionEligibilitiesDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MissionEligibilitiesDto>() {

    /**
     * Order matters: selectName returns the position of a name in this list, so indices 0 to 3 are
     * the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
    "match_id",
    "selection_ids",
    "selections",
    "eligible_missions"
    )


    private val matchIdAdapter: JsonAdapter<Long?> = moshi.adapter(
    Long::class.javaObjectType,
    emptySet(),
    "matchId"
    )


    private val selectionIdsAdapter: JsonAdapter<List<Long>?> = moshi.adapter(
                Types.newParameterizedType(
                    List::class.java,
                    Long::class.javaObjectType
                ),
                emptySet(),
                "selectionIds"
            )


    private val selectionsAdapter: JsonAdapter<List<MissionEligibilityMarketSelectionDto>?> = moshi.adapter(
                Types.newParameterizedType(
                    List::class.java,
                    MissionEligibilityMarketSelectionDto::class.java
                ),
                emptySet(),
                "eligibilityMarketSelections"
            )


    /**
     * Unlike the other three adapters, this one's type is non-nullable, and eligible_missions is
     * required. A JSON null throws unexpectedNull while the object is read, and an absent key
     * throws missingProperty when the object is built.
     */
    private val eligibleMissionsAdapter: JsonAdapter<List<MissionDto>> = moshi.adapter(
                Types.newParameterizedType(
                    List::class.java,
                    MissionDto::class.java
                ),
                emptySet(),
                "eligibleMissions"
            )

    /**
     * Looked up the first time it is needed and then reused. Volatile lets other threads see the
     * cached value; if two threads race, the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<MissionEligibilitiesDto>? = null

    /**
     * Capacity 45 is the exact length of the result: 21 characters for the prefix, 23 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("MissionEligibilitiesDto").append(')')
        }

    override fun fromJson(reader: JsonReader): MissionEligibilitiesDto {
        var matchId: Long? = null
        var selectionIds: List<Long>? = null
        var eligibilityMarketSelections: List<MissionEligibilityMarketSelectionDto>? = null
        var eligibleMissions: List<MissionDto>? = null
        // Starts with every bit set. Each branch for an optional key clears its own bit: bit 0 for
        // match_id, bit 1 for selection_ids and bit 2 for selections. A bit still set after the
        // loop therefore means that key was absent. An explicit JSON null still clears the bit and
        // passes null instead of the default.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    matchId = matchIdAdapter.fromJson(reader)
                    mask = mask and 0x0000_0001.inv()
                }
                1 -> {
                    selectionIds = selectionIdsAdapter.fromJson(reader)
                    mask = mask and 0x0000_0002.inv()
                }
                2 -> {
                    eligibilityMarketSelections = selectionsAdapter.fromJson(reader)
                    mask = mask and 0x0000_0004.inv()
                }
                3 -> {
                    eligibleMissions = eligibleMissionsAdapter.fromJson(reader)
                    if (eligibleMissions == null) throw JsonErrors.unexpectedNull(
                        "eligibleMissions",
                        "eligible_missions",
                        reader
                    )
                }
                -1 -> {
                    // Unknown keys are consumed along with their values and ignored, so the reader
                    // stays positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 means all three low bits were cleared, so every optional key was present and
        // the ordinary constructor is enough. For example, a body with only match_id and
        // eligible_missions leaves the mask at 0xFFFFFFFE, and the else branch runs.
        return if (mask == 0xFFFF_FFF8.toInt()) {
            MissionEligibilitiesDto(
                matchId = matchId,
                selectionIds = selectionIds,
                eligibilityMarketSelections = eligibilityMarketSelections,
                eligibleMissions = eligibleMissions ?: throw JsonErrors.missingProperty(
                    "eligibleMissions",
                    "eligible_missions",
                    reader
                )
            )
        } else {
            // The constructor found here takes the four values plus the mask and a trailing marker
            // argument. In Kotlin's default-arguments constructor, each set bit makes the matching
            // parameter use its declared default.
            val localConstructor: Constructor<MissionEligibilitiesDto>? = this.constructorRef
            ?: MissionEligibilitiesDto::class.java.getDeclaredConstructor(Long::class.javaObjectType, List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }

            localConstructor!!.newInstance(
                matchId,
                selectionIds,
                eligibilityMarketSelections,
                eligibleMissions ?: throw JsonErrors.missingProperty(
                    "eligibleMissions",
                    "eligible_missions",
                    reader
                ),
                mask,
                null
            )

        }
    }

    /**
     * Always writes all four keys. A null object is rejected, so callers who need to write null
     * must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MissionEligibilitiesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("match_id")
        matchIdAdapter.toJson(writer, value_.matchId)
        writer.name("selection_ids")
        selectionIdsAdapter.toJson(writer, value_.selectionIds)
        writer.name("selections")
        selectionsAdapter.toJson(writer, value_.eligibilityMarketSelections)
        writer.name("eligible_missions")
        eligibleMissionsAdapter.toJson(writer, value_.eligibleMissions)
        writer.endObject()
    }
}
