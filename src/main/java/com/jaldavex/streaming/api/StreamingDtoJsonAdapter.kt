/*
 * Converts StreamingDto to and from JSON using separate adapters for strings, booleans, longs and
 * the nested DrmDto. fromJson reads keys in any order, skips unknown ones and clears one mask bit
 * for each property it reads. When all ten were read it calls the primary constructor; otherwise
 * it uses a cached defaulting constructor found by reflection. writeDto emits all ten keys in a
 * fixed order and hands drm to the DrmDto adapter.
 */
package com.jaldavex.streaming.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StreamingDtoJsonAdapter(moshi: Moshi) : JsonAdapter<StreamingDto>() {

    @Volatile
    private var constructorRef: Constructor<StreamingDto>? = null

    /**
     * Option indexes 0 to 9 match the when branches and the mask bits 1 shl index below, so
     * reordering this list means changing both.
     */
    private val options = JsonReader.Options.of(
        "provider",
        "is_user_eligible",
        "is_available",
        "url",
        "hls_url",
        "dash_url",
        "external_id",
        "auth_token",
        "timestamp",
        "drm"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "provider")
    /**
     * Boxed types are needed so that JSON booleans and numbers can map to the nullable properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isUserEligible")
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "timestamp")
    /**
     * Nested drm objects go through the adapter Moshi resolves for DrmDto.
     */
    private val drmDtoAdapter: JsonAdapter<DrmDto?> = moshi.adapter(DrmDto::class.java, emptySet(), "drm")

    override fun fromJson(reader: JsonReader): StreamingDto {
        reader.beginObject()
        var provider: String? = null
        // Bits of properties that were not read stay set, so the defaulting constructor fills them in
        var mask = -1
        var isUserEligible: Boolean? = null
        var isAvailable: Boolean? = null
        var url: String? = null
        var hlsUrl: String? = null
        var dashUrl: String? = null
        var externalId: String? = null
        var authToken: String? = null
        var timestamp: Long? = null
        var drm: DrmDto? = null

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; -1 means an unknown name, so both the
            // name and its value are skipped.
            when (reader.selectName(options)) {
                0 -> {
                    provider = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    isUserEligible = booleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    isAvailable = booleanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    hlsUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    dashUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    externalId = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    authToken = stringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    timestamp = longAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    drm = drmDtoAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with the ten low bits cleared, meaning every key was present. Example:
        // reading only url and drm clears 8 and 0x200, giving -1 - 8 - 512 = -521, which sends the
        // object to the defaulting constructor.
        if (mask == -1024) {
            return StreamingDto(
                provider = provider,
                isUserEligible = isUserEligible,
                isAvailable = isAvailable,
                url = url,
                hlsUrl = hlsUrl,
                dashUrl = dashUrl,
                externalId = externalId,
                authToken = authToken,
                timestamp = timestamp,
                drm = drm
            )
        }
        // Parameter types must match the compiled constructor exactly: boxed Boolean and Long for
        // the nullable properties, then the Int mask and the marker. A mismatch makes
        // getDeclaredConstructor throw NoSuchMethodException.
        val constructor = constructorRef ?: StreamingDto::class.java.getDeclaredConstructor(
            String::class.java,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Long::class.javaObjectType,
            DrmDto::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Set mask bits tell the constructor which arguments to replace with their defaults; the
        // trailing null fills the marker parameter.
        return constructor.newInstance(
            provider,
            isUserEligible,
            isAvailable,
            url,
            hlsUrl,
            dashUrl,
            externalId,
            authToken,
            timestamp,
            drm,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: StreamingDto?) {
        writeDto(writer, value)
    }

    fun writeDto(writer: JsonWriter, value: StreamingDto?) {
        // Every name is written in a fixed order, whichever properties are null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("provider")
        stringAdapter.toJson(writer, value.provider)
        writer.name("is_user_eligible")
        booleanAdapter.toJson(writer, value.isUserEligible)
        writer.name("is_available")
        booleanAdapter.toJson(writer, value.isAvailable)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("hls_url")
        stringAdapter.toJson(writer, value.hlsUrl)
        writer.name("dash_url")
        stringAdapter.toJson(writer, value.dashUrl)
        writer.name("external_id")
        stringAdapter.toJson(writer, value.externalId)
        writer.name("auth_token")
        stringAdapter.toJson(writer, value.authToken)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        // The nested key layout of drm is decided by the DrmDto adapter, not here.
        writer.name("drm")
        drmDtoAdapter.toJson(writer, value.drm)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StreamingDto)"
}
