/*
 * Reads and writes ServerStateDto as a JSON object with keys status, app_details and languages,
 * handing each value to a nested Moshi adapter that is built once per adapter instance. While
 * reading, it records in a bit mask which optional keys appeared. It then builds the object with
 * the plain constructor, or, if a key was absent, with the Kotlin defaults constructor, which it
 * finds by reflection and caches.
 */
package com.jaldavex.serverstate.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ServerStateDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServerStateDto>() {
  /**
   * The indices match the when branches in fromJson: 0 is status, 1 is app_details and 2 is
   * languages, and any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "app_details",
      "languages")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val appDetailsAdapter: JsonAdapter<List<AppDetailsDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AppDetailsDto::class.java),
      emptySet(), "appDetails")

  private val languagesAdapter: JsonAdapter<Map<String, ServerStateDisplayDto>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      ServerStateDisplayDto::class.java), emptySet(), "languages")

  @Volatile
  private var constructorRef: Constructor<ServerStateDto>? = null

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ServerStateDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): ServerStateDto {
    var status: String? = null
    var appDetails: List<AppDetailsDto>? = null
    var languages: Map<String, ServerStateDisplayDto>? = null
    // All bits start set; bit 1 is cleared once app_details is read and bit 2 once languages is
    // read, even when the value is a JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for status fails here, while a missing status fails only after
          // the whole object has been read.
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        1 -> {
          appDetails = appDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          languages = languagesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both optional keys were present.
    // Example: an object with only status and languages gives 0xfffffffb, so it takes the
    // reflective branch.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      // Blow up if any required params are null.
      if(status == null) {
        throw Util.missingProperty("status", "status", reader)
      }

      return ServerStateDto(
          status = status,
          appDetails = appDetails,
          languages = languages
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<ServerStateDto> = this.constructorRef
          ?: ServerStateDto::class.java.getDeclaredConstructor(String::class.java,
              List::class.java, Map::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Blow up if any required params are null.
      if(status == null) {
        throw Util.missingProperty("status", "status", reader)
      }

      // Bits still set in mask0 tell the defaults constructor which parameters to replace with
      // their declared default of null; the trailing null fills the marker parameter.
      return localConstructor.newInstance(status, appDetails, languages, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: ServerStateDto?) {
    if(value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("app_details")
    appDetailsAdapter.toJson(writer, value.appDetails)
    writer.name("languages")
    languagesAdapter.toJson(writer, value.languages)
    writer.endObject()
  }
}
