/*
 * Converts the default in-app message DTO between JSON objects and Kotlin using Moshi, with
 * content held as a string-to-string map. Delegate adapters obtained from the given Moshi instance
 * handle each value type. fromJson gathers keys in any order and tracks the optional ones seen in
 * a bitmask. That mask chooses between the primary constructor and a cached default-argument
 * constructor found by reflection. toJson emits the same ten keys in a fixed order.
 */
package com.jaldavex.inappmessage.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors
import template.InAppMessageTemplate
import java.lang.reflect.Constructor

/**
 * Builds its delegates once at construction; the reflective constructor is cached per instance.
 */
class InAppMessageDto_DefaultInAppMessageDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InAppMessageDto.DefaultInAppMessageDto>() {
   /**
    * selectName maps each key to its position here, and fromJson's when branches are numbered by
    * that position. Adding or moving a key means renumbering the branches and mask bits.
    */
   private val options: JsonReader.Options = JsonReader.Options.of(
      "identifier",
      "user_mission_identifier",
      "concrete_mission_identifier",
      "template",
      "expiration_delay",
      "screens",
      "display_count",
      "priority",
      "cta_definitive_ack",
      "content"
   )

   private val identifierAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "identifier")

   /**
    * Serves both mission identifier keys; the name argument is just the first property it was
    * requested for.
    */
   private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "userMissionId")

   private val templateAdapter: JsonAdapter<InAppMessageTemplate?> =
      moshi.adapter(InAppMessageTemplate::class.java, emptySet(), "template")

   private val expirationDelayAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "expirationDelayInSeconds")

   private val screensAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "screens")

   /**
    * Shared by display_count and priority, both nullable Int.
    */
   private val displayCountAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "displayCount")

   private val ctaDefinitiveAckAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "ctaDefinitiveAck")

   /**
    * Parses content as a JSON object whose values are strings, yielding a Map<String, String>.
    */
   private val contentAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(
         Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
         emptySet(),
         "content"
      )

   @Volatile
   private var constructorRef: Constructor<InAppMessageDto.DefaultInAppMessageDto>? = null

   override fun toString(): String {
      val builder: StringBuilder = StringBuilder(60)
      builder.append("GeneratedJsonAdapter(")
      builder.append("InAppMessageDto.DefaultInAppMessageDto")
      builder.append(')')
      val result: String = builder.toString()
      return result
   }

   override fun fromJson(reader: JsonReader): InAppMessageDto.DefaultInAppMessageDto {
      reader.beginObject()
      // A bit left set means the matching parameter keeps its default value.
      var mask: Int = -1
      // Starting values are placeholders; any parameter whose mask bit stays set is replaced by
      // its default in the constructor.
      var identifier: String? = null
      var userMissionIdentifier: String? = null
      var concreteMissionIdentifier: String? = null
      var template: InAppMessageTemplate? = null
      var expirationDelay: Long? = null
      var screens: List<String>? = null
      var displayCount: Int? = null
      var priority: Int? = null
      var ctaDefinitiveAck: Boolean = false
      var content: Map<String, String>? = null

      // Unlisted keys are skipped along with their values. A duplicate key simply overwrites the
      // earlier value; clearing its bit again changes nothing.
      while (reader.hasNext()) {
         when (reader.selectName(this.options)) {
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               // A JSON null for identifier fails here, while a missing identifier fails only
               // after the loop.
               identifier = this.identifierAdapter.fromJson(reader)
               if (identifier == null) {
                  throw JsonErrors.unexpectedNull("identifier", "identifier", reader)
               }
            }
            1 -> {
               userMissionIdentifier = this.stringAdapter.fromJson(reader)
               // Each optional branch clears one bit: -3 clears bit 1, and so on up to -513 for
               // bit 9. A JSON null still clears the bit, so the property becomes null instead of
               // its default.
               mask = mask and -3
            }
            2 -> {
               concreteMissionIdentifier = this.stringAdapter.fromJson(reader)
               mask = mask and -5
            }
            3 -> {
               template = this.templateAdapter.fromJson(reader)
               mask = mask and -9
            }
            4 -> {
               expirationDelay = this.expirationDelayAdapter.fromJson(reader)
               mask = mask and -17
            }
            5 -> {
               screens = this.screensAdapter.fromJson(reader)
               mask = mask and -33
            }
            6 -> {
               displayCount = this.displayCountAdapter.fromJson(reader)
               mask = mask and -65
            }
            7 -> {
               priority = this.displayCountAdapter.fromJson(reader)
               mask = mask and -129
            }
            8 -> {
               // A null here throws because the target parameter is a primitive boolean.
               ctaDefinitiveAck = this.ctaDefinitiveAckAdapter.fromJson(reader)
                  ?: throw JsonErrors.unexpectedNull("ctaDefinitiveAck", "cta_definitive_ack", reader)

               mask = mask and -257
            }
            9 -> {
               content = this.contentAdapter.fromJson(reader)
               mask = mask and -513
            }
            else -> {
            }
         }
      }

      reader.endObject()
      // Every optional property was present: the primary constructor can be used directly.
      if (mask == -1023) {
         if (identifier == null) {
            throw JsonErrors.missingProperty("identifier", "identifier", reader)
         }

         return InAppMessageDto.DefaultInAppMessageDto(
            identifier,
            userMissionIdentifier,
            concreteMissionIdentifier,
            template,
            expirationDelay,
            screens,
            displayCount,
            priority,
            ctaDefinitiveAck,
            content
         )
      } else {
         // Signature: the ten property types, then the Int mask and the marker type. Map and List
         // are raw, matching the erased JVM signature.
         val constructor: Constructor<InAppMessageDto.DefaultInAppMessageDto> =
            this.constructorRef
               ?: InAppMessageDto.DefaultInAppMessageDto::class.java
                  .getDeclaredConstructor(
                     String::class.java,
                     String::class.java,
                     String::class.java,
                     InAppMessageTemplate::class.java,
                     Long::class.javaObjectType,
                     List::class.java,
                     Int::class.javaObjectType,
                     Int::class.javaObjectType,
                     Boolean::class.javaPrimitiveType,
                     Map::class.java,
                     Int::class.javaPrimitiveType,
                     JsonErrors.DEFAULT_CONSTRUCTOR_MARKER
                  ).also { this.constructorRef = it }

         // Runs after the constructor lookup, so a failed read can still leave the cache filled.
         if (identifier == null) {
            throw JsonErrors.missingProperty("identifier", "identifier", reader)
         }

         // Bits left set in mask select defaults, and null fills the marker slot. Example: only
         // identifier and priority present gives mask -129, with bit 7 cleared, so every other
         // optional parameter takes its default.
         val result: InAppMessageDto.DefaultInAppMessageDto = constructor.newInstance(
            identifier,
            userMissionIdentifier,
            concreteMissionIdentifier,
            template,
            expirationDelay,
            screens,
            displayCount,
            priority,
            ctaDefinitiveAck,
            content,
            mask,
            null
         )
         return result
      }
   }

   /**
    * Writes every key, including nulls, in options order and through the same delegates. How
    * null-valued keys appear is left to the delegates and the writer's settings.
    */
   override fun toJson(writer: JsonWriter, value_: InAppMessageDto.DefaultInAppMessageDto?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      } else {
         writer.beginObject()
         writer.name("identifier")
         this.identifierAdapter.toJson(writer, value_.identifier)
         writer.name("user_mission_identifier")
         this.stringAdapter.toJson(writer, value_.userMissionId)
         writer.name("concrete_mission_identifier")
         this.stringAdapter.toJson(writer, value_.concreteMissionId)
         writer.name("template")
         this.templateAdapter.toJson(writer, value_.template)
         writer.name("expiration_delay")
         this.expirationDelayAdapter.toJson(writer, value_.expirationDelayInSeconds)
         writer.name("screens")
         this.screensAdapter.toJson(writer, value_.screens)
         writer.name("display_count")
         this.displayCountAdapter.toJson(writer, value_.displayCount)
         writer.name("priority")
         this.displayCountAdapter.toJson(writer, value_.priority)
         writer.name("cta_definitive_ack")
         this.ctaDefinitiveAckAdapter.toJson(writer, value_.ctaDefinitiveAck)
         writer.name("content")
         this.contentAdapter.toJson(writer, value_.content)
         writer.endObject()
      }
   }
}
