/*
 * Reads and writes UpdateDto JSON with Moshi, passing each property to its own adapter. fromJson
 * matches keys against a fixed options table and records in a bit mask which optional keys
 * appeared. It then builds the object through the plain constructor, or through a cached
 * reflective constructor that fills in defaults. toJson writes all three keys in one fixed order.
 */
package com.jaldavex.update.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import distribution.DistributionChannel
import distribution.RequirementLevel
import java.lang.reflect.Constructor
import jsonutil.JsonErrors

internal class UpdateDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDto>() {
  /**
   * Indexes 0, 1 and 2 match the when branches in fromJson, and selectName returns -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("updateStatus", "store", "downloadUrl"))

  private val updateStatusAdapter: JsonAdapter<RequirementLevel> =
      moshi.adapter<RequirementLevel>(RequirementLevel::class.java, emptySet(), "updateStatus")

  private val storeAdapter: JsonAdapter<DistributionChannel?> =
      moshi.adapter<DistributionChannel?>(DistributionChannel::class.java, emptySet(), "store")

  private val downloadUrlAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "downloadUrl")

  /**
   * Set by the first read that lacks an optional key and reused after that. Two threads that race
   * on it may both look it up.
   */
  @Volatile
  private var constructorRef: Constructor<UpdateDto>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("UpdateDto").append(')')
    }

  override fun fromJson(reader: JsonReader): UpdateDto {
    var updateStatus: RequirementLevel? = null
    var store: DistributionChannel? = null
    var downloadUrl: String? = null
    // Every bit starts set, and a cleared bit marks an optional key as read. updateStatus has no
    // bit because it must be present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          updateStatus = updateStatusAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("updateStatus", "updateStatus",
              reader)
        }
        1 -> {
          store = storeAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          downloadUrl = downloadUrlAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields don't fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -7 means every optional property was present, so no defaults are needed
    return if (mask0 == -7) {
      UpdateDto(
        updateStatus = updateStatus ?: throw JsonErrors.missingProperty("updateStatus", "updateStatus", reader),
        store = store,
        downloadUrl = downloadUrl
      )
    } else {
      // Kotlin's defaults constructor takes the mask and a marker, and uses the declared default
      // for each parameter whose bit is still set. A body with only store gives mask -3, so
      // downloadUrl becomes null.
      val localConstructor: Constructor<UpdateDto> = this.constructorRef ?: UpdateDto::class.java.getDeclaredConstructor(RequirementLevel::class.java,
          DistributionChannel::class.java, String::class.java, Int::class.javaPrimitiveType,
          JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
        updateStatus ?: throw JsonErrors.missingProperty("updateStatus", "updateStatus", reader),
        store,
        downloadUrl,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: UpdateDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updateStatus")
    this.updateStatusAdapter.toJson(writer, value.updateStatus)
    writer.name("store")
    this.storeAdapter.toJson(writer, value.store)
    writer.name("downloadUrl")
    this.downloadUrlAdapter.toJson(writer, value.downloadUrl)
    writer.endObject()
  }
}
