/*
 * Converts JSON objects to and from BettingPermissionDto using the four keys isBettingAllowed,
 * betErrorCode, errorHeaderText and errorText. fromJson decodes each known key and clears that
 * key's bit in a mask. When all four keys were read it calls the plain constructor. Otherwise it
 * finds the defaults constructor by reflection, caches it in constructorRef and passes it the
 * mask, so absent properties take their defaults. toJson writes the same four keys in a fixed
 * order.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.JsonErrors

class BettingPermissionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BettingPermissionDto>() {

    /**
     * selectName returns the position in this list, and the when branches in fromJson depend on
     * it: 0 is isBettingAllowed and 3 is errorText, so reordering one side alone mixes up the
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "isBettingAllowed",
            "betErrorCode",
            "errorHeaderText",
            "errorText",
        )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isBettingAllowed",
        )

    /**
     * One String adapter decodes all three text properties; the name argument only labels the
     * property in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "betErrorCode",
        )

    @Volatile
    private var constructorRef: Constructor<BettingPermissionDto>? = null

    override fun fromJson(reader: JsonReader): BettingPermissionDto {
        var isBettingAllowed: Boolean? = null
        var betErrorCode: String? = null
        var errorHeaderText: String? = null
        var errorText: String? = null
        // Each read property clears its bit; set bits tell the constructor to use the default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isBettingAllowed = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    betErrorCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    errorHeaderText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    errorText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the four low bits cleared, so every key was present. Without errorText,
        // mask0 stays at -8 and the code goes to the reflective path.
        if (mask0 == -16) {
            return BettingPermissionDto(
                isBettingAllowed = isBettingAllowed,
                betErrorCode = betErrorCode,
                errorHeaderText = errorHeaderText,
                errorText = errorText,
            )
        }
        // Some properties are missing: use the synthetic constructor so their defaults apply.
        val localConstructor: Constructor<BettingPermissionDto> = this.constructorRef
            ?: BettingPermissionDto::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonErrors.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The mask follows the four values, and null fills the trailing marker parameter. A set
        // bit makes the constructor use the default in place of the passed value, so with mask -8
        // the null errorText is ignored.
        return localConstructor.newInstance(
            isBettingAllowed,
            betErrorCode,
            errorHeaderText,
            errorText,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: BettingPermissionDto?) {
        // A null DTO is rejected instead of being written as JSON null; callers must wrap the
        // adapter with nullSafe() for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isBettingAllowed")
        booleanAdapter.toJson(writer, value.isBettingAllowed)
        writer.name("betErrorCode")
        stringAdapter.toJson(writer, value.betErrorCode)
        writer.name("errorHeaderText")
        stringAdapter.toJson(writer, value.errorHeaderText)
        writer.name("errorText")
        stringAdapter.toJson(writer, value.errorText)
        writer.endObject()
    }

    /**
     * 42 is the exact length of the result: 21 characters for the prefix, 20 for the class name
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BettingPermissionDto").append(')')
    }
}
