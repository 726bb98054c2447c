/*
 * Reads and writes LegalAuthResultDto, in which isAllowed is required and shouldCongratulateUser
 * may be absent. fromJson records in mask whether shouldCongratulateUser appeared. If it did, the
 * primary constructor is called directly. If not, Kotlin's default-argument constructor is looked
 * up by reflection, cached in constructorRef and called, so the declared default applies.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class LegalAuthResultDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LegalAuthResultDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("shouldCongratulateUser", "isAllowed")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet<Annotation>(),
        "shouldCongratulateUser",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet<Annotation>(),
        "isAllowed",
    )

    /**
     * Volatile so that a constructor stored by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<LegalAuthResultDto>? = null

    override fun fromJson(reader: JsonReader): LegalAuthResultDto {
        var shouldCongratulateUser: Boolean? = null
        var isAllowed: Boolean? = null
        // Bit 0 stands for shouldCongratulateUser: -1 has it set, meaning use the default, and -2
        // clears it, meaning the JSON supplied a value, even an explicit null.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    shouldCongratulateUser = nullableBooleanAdapter.fromJson(reader)
                    mask = -2
                }
                1 -> isAllowed = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("isAllowed", "isAllowed", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With the optional key present every argument is known, so no reflection is needed.
        if (mask == -2) {
            return LegalAuthResultDto(
                shouldCongratulateUser = shouldCongratulateUser,
                isAllowed = isAllowed ?: throw missingProperty("isAllowed", "isAllowed", reader),
            )
        }

        val ctor = constructorRef ?: LegalAuthResultDto::class.java.getDeclaredConstructor(
            Boolean::class.javaObjectType,
            Boolean::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // The default-argument constructor takes the values, then the mask and a null marker; for
        // example {"isAllowed":true} leaves mask at -1, so shouldCongratulateUser takes its
        // default.
        return ctor.newInstance(
            shouldCongratulateUser,
            isAllowed ?: throw missingProperty("isAllowed", "isAllowed", reader),
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: LegalAuthResultDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shouldCongratulateUser")
        nullableBooleanAdapter.toJson(writer, value_.shouldCongratulateUser)
        writer.name("isAllowed")
        booleanAdapter.toJson(writer, value_.isAllowed)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LegalAuthResultDto)"
}
