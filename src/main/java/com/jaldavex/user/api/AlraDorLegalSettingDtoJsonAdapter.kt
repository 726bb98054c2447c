/*
 * Reads and writes AlraDorLegalSettingDto as a JSON object with five optional keys. fromJson
 * matches each key against options and decodes it with the adapter for its type. It then clears
 * that key's bit in a mask; unknown keys are skipped. If every key was seen it calls the primary
 * constructor; otherwise it calls the synthetic defaults constructor, which is looked up by
 * reflection once and cached in constructorRef. toJson writes all five names in a fixed order.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import java.lang.reflect.Constructor

internal class AlraDorLegalSettingDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlraDorLegalSettingDto>() {
    /**
     * Volatile, so a constructor looked up on one thread is seen by others; a race only repeats
     * the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AlraDorLegalSettingDto>? = null

    /**
     * Name order fixes the index selectName returns, and each index matches one when branch and
     * one mask bit: isEnabled is 0 and bit 0x1, lastLoginDate is 4 and bit 0x10.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "isEnabled",
            "showPopup",
            "alraDorType",
            "cooldownTime",
            "lastLoginDate"
        )

    /**
     * Shared by isEnabled and showPopup; the boxed type lets a JSON null decode to null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet<Annotation>(), "isEnabled")

    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "alraDorType")

    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet<Annotation>(), "cooldownTime")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "lastLoginDate")

    override fun fromJson(reader: JsonReader): AlraDorLegalSettingDto {
        var isEnabled: Boolean? = null
        var showPopup: Boolean? = null
        var alraDorType: Int? = null
        var cooldownTime: Long? = null
        var lastLoginDate: String? = null
        // Each bit still set marks a field absent from the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 is a name not in options; skipping both the name and its whole value
                    // keeps the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    isEnabled = booleanAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    showPopup = booleanAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    alraDorType = integerAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    cooldownTime = longAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    lastLoginDate = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // All five keys seen clears bits 0 to 4 of -1, leaving binary ...11100000, which is -32.
        if (mask == -32) {
            return AlraDorLegalSettingDto(isEnabled, showPopup, alraDorType, cooldownTime, lastLoginDate)
        }
        // Some fields were absent: the synthetic constructor applies their default values
        val constructor = constructorRef
            ?: AlraDorLegalSettingDto::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The mask tells the synthetic constructor which parameters to default. For example, if
        // only isEnabled and showPopup are present, the mask is -1 & ~0x1 & ~0x2 = -4, so bits
        // 0x4, 0x8 and 0x10 still mark the other three. The trailing null fills the marker
        // parameter.
        return constructor.newInstance(
            isEnabled,
            showPopup,
            alraDorType,
            cooldownTime,
            lastLoginDate,
            mask,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AlraDorLegalSettingDto?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, null ones included; whether a null entry shows in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.name("showPopup")
        booleanAdapter.toJson(writer, value.showPopup)
        writer.name("alraDorType")
        integerAdapter.toJson(writer, value.alraDorType)
        writer.name("cooldownTime")
        longAdapter.toJson(writer, value.cooldownTime)
        writer.name("lastLoginDate")
        stringAdapter.toJson(writer, value.lastLoginDate)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(AlraDorLegalSettingDto)"
}
