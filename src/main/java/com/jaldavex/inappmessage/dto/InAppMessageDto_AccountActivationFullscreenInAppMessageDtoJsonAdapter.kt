/*
 * Converts the default in-app message DTO for account activation between JSON objects and Kotlin
 * using Moshi, with content held as an AccountActivationFullscreenContentDto. The Moshi instance
 * passed in supplies one delegate adapter per value type, and both directions route each JSON key
 * through the matching delegate. fromJson reads keys in any order into locals and records in a
 * bitmask which optional keys appeared. It then builds the DTO either through the primary
 * constructor or through a default-argument constructor found by reflection and cached for later
 * reads. toJson writes the ten keys back in a fixed order.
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
 * Each instance builds its delegates once and keeps its own constructor cache, so lookup cost is
 * paid per adapter, not per read.
 */
class InAppMessageDto_AccountActivationFullscreenInAppMessageDtoJsonAdapter(
   moshi: Moshi,
) : JsonAdapter<InAppMessageDto.AccountActivationFullscreenInAppMessageDto>() {
   /**
    * Key order fixes the index selectName returns: 0 is identifier and 9 is content. The when
    * branches in fromJson rely on this order, so inserting or reordering a key shifts every
    * branch.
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

   /**
    * Declared non-null, yet fromJson still compares its result with null and throws for
    * identifier.
    */
   private val identifierAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "identifier")

   /**
    * Shared by user_mission_identifier and concrete_mission_identifier; the name passed is only
    * the first property that uses it.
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
    * Also reused for priority, since both are nullable Int.
    */
   private val displayCountAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "displayCount")

   private val ctaDefinitiveAckAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "ctaDefinitiveAck")

   private val contentAdapter: JsonAdapter<AccountActivationFullscreenContentDto?> =
      moshi.adapter(AccountActivationFullscreenContentDto::class.java, emptySet(), "content")

   @Volatile
   private var constructorRef: Constructor<InAppMessageDto.AccountActivationFullscreenInAppMessageDto>? = null

   override fun toString(): String {
      val builder: StringBuilder = StringBuilder(80)
      builder.append("GeneratedJsonAdapter(")
      builder.append("InAppMessageDto.AccountActivationFullscreenInAppMessageDto")
      builder.append(')')
      val result: String = builder.toString()
      return result
   }

   /**
    * Unknown keys are skipped, and a repeated key overwrites the earlier value because each branch
    * just assigns.
    */
   override fun fromJson(reader: JsonReader): InAppMessageDto.AccountActivationFullscreenInAppMessageDto {
      reader.beginObject()
      // A bit left set means the matching parameter keeps its default value.
      var mask: Int = -1
      // These nulls are placeholders: a parameter whose bit stays set gets its default no matter
      // what is passed.
      var identifier: String? = null
      var userMissionIdentifier: String? = null
      var concreteMissionIdentifier: String? = null
      var template: InAppMessageTemplate? = null
      var expirationDelay: Long? = null
      var screens: List<String>? = null
      var displayCount: Int? = null
      var priority: Int? = null
      var ctaDefinitiveAck: Boolean = false
      var content: AccountActivationFullscreenContentDto? = null

      while (reader.hasNext()) {
         // selectName returns the key's index in options, or -1 for a name not listed there.
         when (reader.selectName(this.options)) {
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               // identifier clears no mask bit: it has no default, and its absence is checked
               // after the loop.
               identifier = this.identifierAdapter.fromJson(reader)
               if (identifier == null) {
                  throw JsonErrors.unexpectedNull("identifier", "identifier", reader)
               }
            }
            1 -> {
               userMissionIdentifier = this.stringAdapter.fromJson(reader)
               // -3 is ~2, clearing bit 1. Each later branch clears the next bit up, ending with
               // -513 for bit 9 (content). The bit is cleared even when the value is JSON null, so
               // an explicit null replaces the default.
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
               // An explicit null here is an error rather than a value, because the constructor
               // takes a primitive boolean.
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
         // Absence of identifier can only be known here, once the whole object has been read.
         if (identifier == null) {
            throw JsonErrors.missingProperty("identifier", "identifier", reader)
         }

         return InAppMessageDto.AccountActivationFullscreenInAppMessageDto(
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
         // Parameter types mirror the ten properties, then the Int mask and the marker type. List
         // is given raw because reflection sees erased types.
         val constructor: Constructor<InAppMessageDto.AccountActivationFullscreenInAppMessageDto> =
            this.constructorRef
               ?: InAppMessageDto.AccountActivationFullscreenInAppMessageDto::class.java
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
                     AccountActivationFullscreenContentDto::class.java,
                     Int::class.javaPrimitiveType,
                     JsonErrors.DEFAULT_CONSTRUCTOR_MARKER
                  ).also { this.constructorRef = it }

         // The constructor is looked up before this check, so a read with no identifier still
         // fills the cache.
         if (identifier == null) {
            throw JsonErrors.missingProperty("identifier", "identifier", reader)
         }

         // The constructor uses defaults for each parameter whose bit is set in mask, and the
         // trailing null fills the marker slot. Example: with only identifier and content present,
         // mask is -513, so parameters 1 to 8 take their defaults.
         val result: InAppMessageDto.AccountActivationFullscreenInAppMessageDto = constructor.newInstance(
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
    * Keys are written in the same order as options, through the same delegates as fromJson. Null
    * property values are handed to the delegates as they are, so how a null key appears is left to
    * them and to the writer's settings.
    */
   override fun toJson(writer: JsonWriter, value_: InAppMessageDto.AccountActivationFullscreenInAppMessageDto?) {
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
