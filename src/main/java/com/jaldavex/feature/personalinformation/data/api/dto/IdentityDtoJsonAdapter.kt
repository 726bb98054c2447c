/*
 * Converts IdentityDto to and from a JSON object with eight keys. fromJson reads each known key
 * into a local, clears that key's bit in a mask, and skips unknown keys. After the object closes,
 * a mask showing all eight keys present selects the primary constructor. Otherwise the reflected,
 * cached default-argument constructor receives the mask, so each absent key takes its declared
 * default. toJson writes all eight keys in a fixed order.
 */
package com.jaldavex.feature.personalinformation.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import jsonutil.JsonErrors

import java.lang.reflect.Constructor

import registration.GenderDto as AmountViewState

class IdentityDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IdentityDto>() {

    /**
     * The index order here must match the when branches and the bit positions: key i clears bit i.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "birth_city", "birth_country", "birth_country_code", "birthdate",
        "firstname", "gender", "lastname", "middle_names"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "birthCity")
    private val genderAdapter: JsonAdapter<AmountViewState?> = moshi.adapter(
        AmountViewState::class.java, emptySet(), "gender"
    )
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "middleNames"
    )

    /**
     * Filled on the first payload that omits any key and reused afterwards; if two threads race,
     * each may look it up, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<IdentityDto>? = null
    override fun fromJson(reader: JsonReader): IdentityDto {
        var birthCity: String? = null
        var birthCountry: String? = null
        var birthCountryCode: String? = null
        var birthdate: String? = null
        var firstName: String? = null
        var gender: AmountViewState? = null
        var lastName: String? = null
        var middleNames: List<String>? = null
        // Starts with all bits set. Bits 0 to 7 stand for the eight properties in declaration
        // order, and a set bit means that property was not seen.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    birthCity = stringAdapter.fromJson(reader)
                    // 0xfffffffe clears bit 0; the branches that follow clear bits 1 through 7 in
                    // turn.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    birthCountry = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    birthCountryCode = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    birthdate = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    gender = genderAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    // Only middle_names rejects an explicit JSON null; the other keys accept null
                    // because their properties are nullable.
                    middleNames = listOfStringAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("middleNames", "middle_names", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()

        // Example: when all eight keys are present, bits 0 to 7 are cleared, leaving 0xffffff00.
        // Omitting only gender leaves bit 5 set, giving 0xffffff20, which takes the reflective
        // path.
        if (mask == 0xffffff00.toInt()) {
            return IdentityDto(
                birthCity = birthCity,
                birthCountry = birthCountry,
                birthCountryCode = birthCountryCode,
                birthdate = birthdate,
                firstName = firstName,
                gender = gender,
                lastName = lastName,
                middleNames = middleNames ?: emptyList()
            )
        } else {
            // Missing fields: use the synthetic constructor so that defaults apply
            val localConstructor = constructorRef ?: IdentityDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                AmountViewState::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                JsonErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // The parameter types above are the eight properties, then the mask, then a marker
            // slot that receives null. The synthetic constructor substitutes defaults for every
            // parameter whose bit is set, so the emptyList passed for a missing middleNames is
            // replaced by the declared default anyway.
            return localConstructor.newInstance(
                birthCity, birthCountry, birthCountryCode, birthdate, firstName, gender, lastName,
                middleNames ?: emptyList<String>(), mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: IdentityDto?) {
        writeIdentityDto(writer, value)
    }

    /**
     * Throws on a null value instead of writing JSON null; wrap the adapter with nullSafe for
     * that. Null property values are passed through to the per-type adapters.
     */
    fun writeIdentityDto(writer: JsonWriter, value_: IdentityDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("birth_city")
        stringAdapter.toJson(writer, value_.birthCity)
        writer.name("birth_country")
        stringAdapter.toJson(writer, value_.birthCountry)
        writer.name("birth_country_code")
        stringAdapter.toJson(writer, value_.birthCountryCode)
        writer.name("birthdate")
        stringAdapter.toJson(writer, value_.birthdate)
        writer.name("firstname")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("gender")
        genderAdapter.toJson(writer, value_.gender)
        writer.name("lastname")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("middle_names")
        listOfStringAdapter.toJson(writer, value_.middleNames)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IdentityDto)"
}
