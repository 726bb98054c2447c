/*
 * Converts JSON objects to UnifiedCompetitionOutrightDto and back. fromJson reads recognised keys
 * into nullable locals, then checks after the object ends that the required id and name were seen.
 * A bit mask records whether display_image needs its default; if it does, fromJson calls the
 * Kotlin default-arguments constructor, found by reflection and cached in cachedConstructor.
 * toJson writes all ten properties under the same keys and reuses one Boolean? adapter for all
 * three Boolean fields.
 */
package com.jaldavex.offer.competition.data.api.dto

import com.jaldavex.betting.api.GroupMarketDto
import com.jaldavex.sport.data.api.dto.CountryDto
import com.jaldavex.sport.data.api.dto.UnifiedSportDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors
import java.lang.reflect.Constructor

class UnifiedCompetitionOutrightDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnifiedCompetitionOutrightDto>() {
    /**
     * The branch numbers in fromJson are indices into this list, so its order must stay in step
     * with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "country", "display_image", "id", "logo_ratio",
        "market_type_categories", "grouped_markets", "name",
        "sport", "has_outright", "has_only_outright",
    )
    private val countryAdapter: JsonAdapter<CountryDto?> =
        moshi.adapter(CountryDto::class.java, emptySet(), "country")
    private val displayImageAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "displayImage")
    /**
     * Built for the primitive long type because id is non-null; a missing or null id is reported
     * by fromJson rather than stored.
     */
    private val idAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")
    private val logoRatioAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "logoRatio")
    private val marketTypeCategoriesAdapter: JsonAdapter<List<CompetitionMarketTypeCategoryDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CompetitionMarketTypeCategoryDto::class.java),
            emptySet(),
            "marketTypeCategories",
        )
    private val groupMarketsAdapter: JsonAdapter<List<GroupMarketDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, GroupMarketDto::class.java),
            emptySet(),
            "groupMarkets",
        )
    /**
     * Non-null String adapter for the required name; null and absence are handled in fromJson.
     */
    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val sportAdapter: JsonAdapter<UnifiedSportDto?> =
        moshi.adapter(UnifiedSportDto::class.java, emptySet(), "sport")

    @Volatile
    private var cachedConstructor: Constructor<UnifiedCompetitionOutrightDto>? = null

    override fun fromJson(reader: JsonReader): UnifiedCompetitionOutrightDto {
        reader.beginObject()
        var country: CountryDto? = null
        var displayImage: Boolean? = null
        // id and name are held as nullable locals so their absence can be detected after the loop.
        var id: Long? = null
        var logoRatio: Double? = null
        var marketTypeCategories: List<CompetitionMarketTypeCategoryDto>? = null
        var groupMarkets: List<GroupMarketDto>? = null
        var name: String? = null
        var sport: UnifiedSportDto? = null
        var hasOutright: Boolean? = null
        var hasOnlyOutright: Boolean? = null
        // A set bit 1 means display_image was absent and takes its default value
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> country = countryAdapter.fromJson(reader)
                1 -> {
                    displayImage = displayImageAdapter.fromJson(reader)
                    // 0xfffffffd is ~2: clearing bit 1 marks display_image (parameter index 1) as
                    // supplied, even when its JSON value is null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                // A present but null id fails immediately via unexpectedNull; an absent id is
                // caught later by missingProperty.
                2 -> id = idAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("id", "id", reader)

                3 -> logoRatio = logoRatioAdapter.fromJson(reader)
                4 -> marketTypeCategories = marketTypeCategoriesAdapter.fromJson(reader)
                5 -> groupMarkets = groupMarketsAdapter.fromJson(reader)
                6 -> name = nameAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("name", "name", reader)

                7 -> sport = sportAdapter.fromJson(reader)
                8 -> hasOutright = displayImageAdapter.fromJson(reader)
                9 -> hasOnlyOutright = displayImageAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -3 is -1 with only bit 1 cleared, meaning display_image was present, so no default is
        // needed and the primary constructor is called directly.
        if (mask0 == -3) {
            return UnifiedCompetitionOutrightDto(
                country,
                displayImage,
                id ?: throw JsonErrors.missingProperty("id", "id", reader),
                logoRatio,
                marketTypeCategories,
                groupMarkets,
                name ?: throw JsonErrors.missingProperty("name", "name", reader),
                sport,
                hasOutright,
                hasOnlyOutright,
            )
        }
        var localConstructor = cachedConstructor
        if (localConstructor == null) {
            // Ten property types come first, then the Int mask and the marker type; id uses the
            // primitive long so the signature matches the non-null Long parameter.
            localConstructor = UnifiedCompetitionOutrightDto::class.java.getDeclaredConstructor(
                CountryDto::class.java,
                Boolean::class.javaObjectType,
                Long::class.javaPrimitiveType,
                Double::class.javaObjectType,
                List::class.java,
                List::class.java,
                String::class.java,
                UnifiedSportDto::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                JsonErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
        }
        // With display_image absent, mask0 is still -1 with bit 1 set, so the constructor
        // substitutes false for displayImage. The required id and name are checked here too,
        // because this path does not pass through the earlier return.
        return localConstructor.newInstance(
            country,
            displayImage,
            id ?: throw JsonErrors.missingProperty("id", "id", reader),
            logoRatio,
            marketTypeCategories,
            groupMarkets,
            name ?: throw JsonErrors.missingProperty("name", "name", reader),
            sport,
            hasOutright,
            hasOnlyOutright,
            mask0,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: UnifiedCompetitionOutrightDto?
    ) {
        // Rejects null; callers needing null output must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country")
        countryAdapter.toJson(writer, value.country)
        writer.name("display_image")
        displayImageAdapter.toJson(writer, value.displayImage)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("logo_ratio")
        logoRatioAdapter.toJson(writer, value.logoRatio)
        writer.name("market_type_categories")
        marketTypeCategoriesAdapter.toJson(writer, value.marketTypeCategories)
        writer.name("grouped_markets")
        groupMarketsAdapter.toJson(writer, value.groupMarkets)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("sport")
        sportAdapter.toJson(writer, value.sport)
        writer.name("has_outright")
        displayImageAdapter.toJson(writer, value.hasOutright)
        writer.name("has_only_outright")
        displayImageAdapter.toJson(writer, value.hasOnlyOutright)
        writer.endObject()
    }

    /**
     * 51 is the exact length of GeneratedJsonAdapter(UnifiedCompetitionOutrightDto), so the
     * builder never has to grow.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
        append("UnifiedCompetitionOutrightDto")
        append(')')
    }

}
