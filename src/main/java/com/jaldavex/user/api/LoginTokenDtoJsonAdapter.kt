/*
 * Converts LoginTokenDto to and from a JSON object with four keys. It shares one String adapter
 * for context, auth and refreshToken and uses a nullable Long adapter for expiresIn. fromJson
 * accepts keys in any order, skips unknown ones and clears one mask bit per key seen. With all
 * four present it calls the primary constructor; otherwise it passes the mask to a cached
 * reflective constructor, so absent properties take their null defaults.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.JsonErrors

class LoginTokenDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LoginTokenDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("context", "auth", "expiresIn",
            "refreshToken")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "context")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "expiresIn")

    /**
     * Cached across calls; volatile so the stored constructor is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<LoginTokenDto>? = null

    override fun toJson(writer: JsonWriter, value: LoginTokenDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("context")
        stringAdapter.toJson(writer, value.context)

        writer.name("auth")
        stringAdapter.toJson(writer, value.auth)

        writer.name("expiresIn")
        longAdapter.toJson(writer, value.expiresIn)

        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): LoginTokenDto {
        // Bits 0 to 3 track context, auth, expiresIn and refreshToken in that order; a bit still
        // set at the end means that key was absent.
        var mask = -1
        var context: String? = null
        var auth: String? = null
        var expiresIn: Long? = null
        var refreshToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is accepted and still clears the bit, which gives the same null
                    // the default would.
                    context = stringAdapter.fromJson(reader)

                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    auth = stringAdapter.fromJson(reader)

                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    expiresIn = longAdapter.fromJson(reader)

                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    refreshToken = stringAdapter.fromJson(reader)

                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        // Reading all four keys leaves mask equal to 0xfffffff0. A response lacking refreshToken
        // leaves bit 3 set, giving 0xfffffff8, so the reflective path supplies that property's
        // default.
        reader.endObject()
        // Every property was present, so no default values are needed.
        if (mask == 0xfffffff0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return LoginTokenDto(
                    context,
                    auth,
                    expiresIn,
                    refreshToken)
        } else {
            val localConstructor: Constructor<LoginTokenDto>? = constructorRef
            // The parameter types are the four property types followed by the int mask and the
            // marker, in the same order as the arguments passed below.
            val constructor: Constructor<LoginTokenDto> = localConstructor ?: LoginTokenDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Long::class.javaObjectType, String::class.java,
                    Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // Null fills the marker slot.
            return constructor.newInstance(
                    context,
                    auth,
                    expiresIn,
                    refreshToken,
                    mask,
                    null)
        }
    }

    /**
     * Fixed label; 35 is the builder's initial capacity.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LoginTokenDto").append(')')
    }
}
