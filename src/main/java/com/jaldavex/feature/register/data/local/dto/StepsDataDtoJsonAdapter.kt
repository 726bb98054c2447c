/*
 * Reads and writes StepsDataDto through Moshi, passing the nested stepsModel object to the adapter
 * that Moshi supplies for RegisterStepsDto. fromJson tracks only stepDestination in a bitmask,
 * because stepsModel has no default and is checked directly. The cached defaults constructor is
 * used when stepDestination is absent.
 */
package com.jaldavex.feature.register.data.local.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import java.lang.reflect.Constructor

class StepsDataDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StepsDataDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "stepsModel",
        "stepDestination",
    )

    private val stepsModelAdapter: JsonAdapter<RegisterStepsDto> =
        moshi.adapter(RegisterStepsDto::class.java, emptySet(), "stepsModel")

    private val stepDestinationAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "stepDestination")

    @Volatile
    private var constructorCache: Constructor<StepsDataDto>? = null

    override fun fromJson(reader: JsonReader): StepsDataDto {
        var stepsModel: RegisterStepsDto? = null
        var stepDestination: String? = null
        // Only bit 1 is ever cleared, when stepDestination is read. Bit 0 stays set because
        // stepsModel is required and has no default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here. An absent key is caught later by
                    // missingProperty in either branch.
                    stepsModel = stepsModelAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "stepsModel",
                        "stepsModel",
                        reader,
                    )
                }
                1 -> {
                    stepDestination = stepDestinationAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 is all ones except bit 1, meaning stepDestination was present. If it is absent, mask0
        // stays -1 and the reflective path supplies its default.
        if (mask0 == -3) {
            return StepsDataDto(
                stepsModel = stepsModel ?: throw JsonErrors.missingProperty("stepsModel", "stepsModel", reader),
                stepDestination = stepDestination,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor so absent fields take their default values
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<StepsDataDto> =
                this.constructorCache
                    ?: StepsDataDto::class.java.getDeclaredConstructor(
                        RegisterStepsDto::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        JsonErrors.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorCache = it }
            // The stepsModel check runs while the argument list is built, so a missing stepsModel
            // throws before the constructor is invoked.
            return localConstructor.newInstance(
                stepsModel ?: throw JsonErrors.missingProperty("stepsModel", "stepsModel", reader),
                stepDestination,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: StepsDataDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are always written, and the nested stepsModel object is produced by its own
        // adapter.
        writer.beginObject()
        writer.name("stepsModel")
        stepsModelAdapter.toJson(writer, value.stepsModel)
        writer.name("stepDestination")
        stepDestinationAdapter.toJson(writer, value.stepDestination)
        writer.endObject()
    }

    /**
     * The capacity of 34 is the exact length: 21 for the prefix, 12 for StepsDataDto and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("StepsDataDto").append(')')
    }
}
