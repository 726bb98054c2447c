/*
 * Converts SystemBetInfoDto to and from a JSON object with the keys systemCode, reference and
 * name. fromJson skips unknown keys and clears a bit in an int mask for each optional key it
 * reads. When both optional keys were read, it calls the primary constructor. Otherwise it looks
 * up the constructor that takes the mask plus a marker, caches it, and leaves the absent
 * properties to their defaults.
 */
package com.jaldavex.core.bet.data.api.dto.placement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class SystemBetInfoDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SystemBetInfoDto>() {
    /**
     * Option indexes match the when branches in fromJson: 0 is systemCode, 1 is reference, 2 is
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("systemCode", "reference", "name")
    private val systemCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "systemCode")

    /**
     * Reads and writes both reference and name, since both are nullable strings.
     */
    private val referenceAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "reference")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; a race only repeats
     * the reflective lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<SystemBetInfoDto>? = null

    override fun fromJson(reader: JsonReader): SystemBetInfoDto {
        var systemCodeSetValue: String? = null
        var reference: String? = null
        var name: String? = null
        // Starts with every bit set; bit 1 is cleared for reference and bit 2 for name once the
        // key is read, even when its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails here with unexpectedNull; an absent key fails later
                // with missingProperty.
                0 ->
                    systemCodeSetValue =
                        this.systemCodeAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "systemCode",
                            "systemCode",
                            reader,
                        )

                1 -> {
                    reference = this.referenceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    name = this.referenceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // All optional properties were present: the primary constructor can be used directly
        if (mask0 == 0xfffffff9.toInt()) {
            return SystemBetInfoDto(
                systemCodeSetValue ?: throw missingProperty("systemCode", "systemCode", reader),
                reference,
                name,
            )
        } else {
            // Set bits in the mask tell Kotlin's synthetic defaults constructor which parameters
            // take their declared defaults.
            val localConstructor: Constructor<SystemBetInfoDto> =
                this.cachedConstructor ?: SystemBetInfoDto::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        JsonErrors.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.cachedConstructor = it }
            return localConstructor.newInstance(
                systemCodeSetValue ?: throw missingProperty("systemCode", "systemCode", reader),
                reference,
                name,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: SystemBetInfoDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("systemCode")
        this.systemCodeAdapter.toJson(writer, value.systemCode)
        writer.name("reference")
        this.referenceAdapter.toJson(writer, value.reference)
        writer.name("name")
        this.referenceAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SystemBetInfoDto)"
}
