/*
 * Reads a JSON object into UnifiedCompetitionDto and writes one back out, mapping snake_case keys
 * to the DTO's fifteen properties. One Moshi adapter per value type is resolved once in the
 * constructor and shared by every field of that type. fromJson gathers each recognised key into a
 * local and tracks in a bit mask which defaultable parameters were seen. It then calls the primary
 * constructor directly, or, when a defaultable key was missing, the Kotlin default-arguments
 * constructor, which is found by reflection and cached. toJson writes every property back under
 * the same key set.
 */
package com.jaldavex.offer.competition.data.api.dto

import com.jaldavex.feature.ufccenter.data.dto.ImgArenaDto
import com.jaldavex.match.data.api.event.v5.dto.EventDto
import com.jaldavex.sport.data.api.dto.CompetitionEventLightDto
import com.jaldavex.sport.data.api.dto.CountryDto
import com.jaldavex.sport.data.api.dto.UnifiedSportDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors
import java.lang.reflect.Constructor

class UnifiedCompetitionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnifiedCompetitionDto>() {
    /**
     * Order matters: selectName returns the index of the matching key in this list, and the when
     * branches in fromJson are keyed by those indices, so inserting or reordering a name shifts
     * every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "matches", "country", "display_image", "id", "name", "position",
        "sport", "market_type_categories", "default_market_type_id",
        "logo_ratio", "betradar_season_id", "has_outright",
        "has_only_outright", "events_ordered", "imgarena_info",
    )
    /**
     * The trailing string passed to moshi.adapter is the property name Moshi uses in its error
     * messages, not a JSON key.
     */
    private val matchesAdapter: JsonAdapter<List<EventDto>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, EventDto::class.java),
        emptySet(),
        "matches",
    )
    private val countryAdapter: JsonAdapter<CountryDto?> =
        moshi.adapter(CountryDto::class.java, emptySet(), "country")
    /**
     * Also reused for has_outright and has_only_outright, since all three are Boolean?.
     */
    private val displayImageAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "displayImage")
    private val idAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val nameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Also reused for default_market_type_id and betradar_season_id, which share the Int? type.
     */
    private val positionAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "position")
    private val sportAdapter: JsonAdapter<UnifiedSportDto?> =
        moshi.adapter(UnifiedSportDto::class.java, emptySet(), "sport")
    private val marketTypeCategoriesAdapter: JsonAdapter<List<CompetitionMarketTypeCategoryDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CompetitionMarketTypeCategoryDto::class.java),
            emptySet(),
            "marketTypeCategories",
        )
    private val logoRatioAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "logoRatio")
    private val eventsOrderedAdapter: JsonAdapter<List<CompetitionEventLightDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CompetitionEventLightDto::class.java),
            emptySet(),
            "eventsOrdered",
        )
    private val imgArenaInfoAdapter: JsonAdapter<ImgArenaDto?> =
        moshi.adapter(ImgArenaDto::class.java, emptySet(), "imgArenaInfo")

    @Volatile
    private var cachedConstructor: Constructor<UnifiedCompetitionDto>? = null


    override fun fromJson(reader: JsonReader): UnifiedCompetitionDto {
        reader.beginObject()
        var matches: List<EventDto>? = null
        var country: CountryDto? = null
        var displayImage: Boolean? = null
        var id: Long? = null
        var name: String? = null
        var position: Int? = null
        var sport: UnifiedSportDto? = null
        var marketTypeCategories: List<CompetitionMarketTypeCategoryDto>? = null
        var defaultMarketTypeId: Int? = null
        var logoRatio: Double? = null
        var betradarSeasonId: Int? = null
        var hasOutright: Boolean? = null
        var hasOnlyOutright: Boolean? = null
        var eventsOrdered: List<CompetitionEventLightDto>? = null
        var imgArenaInfo: ImgArenaDto? = null
        // Bits still set mark parameters that fall back to their default values
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the unknown name and its value must be consumed, or the reader would be
                    // left mid-pair and the next selectName would see a value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated key overwrites the earlier value; a JSON null leaves the local
                    // null.
                    matches = matchesAdapter.fromJson(reader)
                }

                1 -> {
                    country = countryAdapter.fromJson(reader)
                }

                2 -> {
                    displayImage = displayImageAdapter.fromJson(reader)
                    // Clearing bit 2 (parameter index 2) records that display_image was present,
                    // even if its value was null, so the DTO receives that null instead of its
                    // default.
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    id = idAdapter.fromJson(reader)
                }

                4 -> {
                    name = nameAdapter.fromJson(reader)
                }

                5 -> {
                    position = positionAdapter.fromJson(reader)
                }

                6 -> {
                    sport = sportAdapter.fromJson(reader)
                }

                7 -> {
                    marketTypeCategories = marketTypeCategoriesAdapter.fromJson(reader)
                }

                8 -> {
                    defaultMarketTypeId = positionAdapter.fromJson(reader)
                }

                9 -> {
                    logoRatio = logoRatioAdapter.fromJson(reader)
                }

                10 -> {
                    betradarSeasonId = positionAdapter.fromJson(reader)
                }

                11 -> {
                    hasOutright = displayImageAdapter.fromJson(reader)
                }

                12 -> {
                    hasOnlyOutright = displayImageAdapter.fromJson(reader)
                }

                13 -> {
                    eventsOrdered = eventsOrderedAdapter.fromJson(reader)
                }

                14 -> {
                    imgArenaInfo = imgArenaInfoAdapter.fromJson(reader)
                    // 0x4000 is bit 14, matching imgArenaInfo's position as the fifteenth
                    // constructor parameter.
                    mask0 = mask0 and 0x4000.inv()
                }

            }
        }
        reader.endObject()
        // -16389 is -1 with bits 2 and 14 cleared (-1 - 4 - 16384), meaning both defaultable keys
        // arrived, so the primary constructor is called without reflection; any other absent key
        // simply passes null.
        if (mask0 == -16389) {
            return UnifiedCompetitionDto(
                matches,
                country,
                displayImage,
                id,
                name,
                position,
                sport,
                marketTypeCategories,
                defaultMarketTypeId,
                logoRatio,
                betradarSeasonId,
                hasOutright,
                hasOnlyOutright,
                eventsOrdered,
                imgArenaInfo,
            )
        }
        // The volatile field is read once into a local so the null check and the later use see the
        // same reference.
        var localConstructor = cachedConstructor
        if (localConstructor == null) {
            // The fifteen property types, followed by an Int mask and the marker type, select the
            // synthetic constructor Kotlin generates for default arguments; the types must mirror
            // the primary constructor exactly or the lookup throws NoSuchMethodException.
            localConstructor = UnifiedCompetitionDto::class.java.getDeclaredConstructor(
                List::class.java,
                CountryDto::class.java,
                Boolean::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                UnifiedSportDto::class.java,
                List::class.java,
                Int::class.javaObjectType,
                Double::class.javaObjectType,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                List::class.java,
                ImgArenaDto::class.java,
                Int::class.javaPrimitiveType,
                JsonErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
        }
        // mask0 tells the synthetic constructor which arguments to replace with defaults; for
        // example, with imgarena_info absent, bit 14 stays set and imgArenaInfo gets its declared
        // default. The final null fills the marker slot.
        return localConstructor.newInstance(
            matches,
            country,
            displayImage,
            id,
            name,
            position,
            sport,
            marketTypeCategories,
            defaultMarketTypeId,
            logoRatio,
            betradarSeasonId,
            hasOutright,
            hasOnlyOutright,
            eventsOrdered,
            imgArenaInfo,
            mask0,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: UnifiedCompetitionDto?
    ) {
        // Null is rejected here; callers needing nullable output must use nullSafe() on this
        // adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options; whether null properties are emitted or
        // dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("matches")
        matchesAdapter.toJson(writer, value.matches)
        writer.name("country")
        countryAdapter.toJson(writer, value.country)
        writer.name("display_image")
        displayImageAdapter.toJson(writer, value.displayImage)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("position")
        positionAdapter.toJson(writer, value.position)
        writer.name("sport")
        sportAdapter.toJson(writer, value.sport)
        writer.name("market_type_categories")
        marketTypeCategoriesAdapter.toJson(writer, value.marketTypeCategories)
        writer.name("default_market_type_id")
        positionAdapter.toJson(writer, value.defaultMarketTypeId)
        writer.name("logo_ratio")
        logoRatioAdapter.toJson(writer, value.logoRatio)
        writer.name("betradar_season_id")
        // The property is seasonId, but it is written under betradar_season_id so the output
        // matches the key fromJson reads.
        positionAdapter.toJson(writer, value.seasonId)
        writer.name("has_outright")
        displayImageAdapter.toJson(writer, value.hasOutright)
        writer.name("has_only_outright")
        displayImageAdapter.toJson(writer, value.hasOnlyOutright)
        writer.name("events_ordered")
        eventsOrderedAdapter.toJson(writer, value.eventsOrdered)
        writer.name("imgarena_info")
        imgArenaInfoAdapter.toJson(writer, value.imgArenaInfo)
        writer.endObject()
    }

    /**
     * 43 is the exact length of GeneratedJsonAdapter(UnifiedCompetitionDto), so the builder never
     * has to grow.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("UnifiedCompetitionDto")
        append(')')
    }

}
