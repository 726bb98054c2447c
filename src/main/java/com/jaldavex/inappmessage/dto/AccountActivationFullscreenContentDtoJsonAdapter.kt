/*
 * Converts AccountActivationFullscreenContentDto to and from a JSON object with seven snake_case
 * keys: six are read and written as strings and one as a long. Writing goes from toJson into
 * writeDto, which emits every key in a fixed order. Reading walks the object once, matching keys
 * against the options table and collecting each value into a local, and builds the DTO only after
 * the whole object is consumed. Every key is required and non-null, so a missing key or a JSON
 * null fails the read with a JsonErrors exception.
 */
package com.jaldavex.inappmessage.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

public class AccountActivationFullscreenContentDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountActivationFullscreenContentDto>() {
  /**
   * The capacity of 59 is exactly the length of the result: 21 characters for the prefix, 37 for
   * the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("AccountActivationFullscreenContentDto")
          .append(')')
    }

  /**
   * selectName returns a key's position in this list, so the order here must match the numbered
   * branches in fromJson. Reordering one without the other stores values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("app_link", "cta_text", "action_text",
      "documents", "highlight_text", "account_activation_start_date",
      "account_activation_delay_ms")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "appLink")

  /**
   * Uses the primitive long class, which matches the non-null accountActivationDelayMs property.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "accountActivationDelayMs")


  public override fun toJson(writer: JsonWriter,
      value: AccountActivationFullscreenContentDto?) {writeDto(writer, value)}


      /**
       * Rejects a null DTO because every key maps to a non-null property. Callers that may hold
       * null need the adapter wrapped with nullSafe().
       */
      public fun writeDto(writer: JsonWriter,
          value: AccountActivationFullscreenContentDto?) {if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("app_link")
      stringAdapter.toJson(writer, value.appLink)
      writer.name("cta_text")
      stringAdapter.toJson(writer, value.ctaText)
      writer.name("action_text")
      stringAdapter.toJson(writer, value.actionText)
      writer.name("documents")
      stringAdapter.toJson(writer, value.documents)
      writer.name("highlight_text")
      stringAdapter.toJson(writer, value.highlightText)
      writer.name("account_activation_start_date")
      stringAdapter.toJson(writer, value.accountActivationStartDate)
      writer.name("account_activation_delay_ms")
      longAdapter.toJson(writer, value.accountActivationDelayMs)
      writer.endObject()
      }


  public override fun fromJson(reader: JsonReader): AccountActivationFullscreenContentDto {
    var appLink: String? = null
    var ctaText: String? = null
    var actionText: String? = null
    var documents: String? = null
    var highlightText: String? = null
    var accountActivationStartDate: String? = null
    var accountActivationDelayMs: Long? = null
    // Each local stays null until its key is seen. A repeated key overwrites the earlier value,
    // and a JSON null throws at once rather than being stored.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> appLink = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("appLink", "app_link",
            reader)

        1 -> ctaText = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("ctaText",
            "cta_text", reader)

        2 -> actionText = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("actionText",
            "action_text", reader)

        3 -> documents = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("documents",
            "documents", reader)

        4 -> highlightText = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("highlightText", "highlight_text", reader)

        5 -> accountActivationStartDate = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("accountActivationStartDate", "account_activation_start_date", reader)

        6 -> accountActivationDelayMs = longAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("accountActivationDelayMs", "account_activation_delay_ms", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned on the next key, so
          // extra fields in the payload are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked only after endObject. An object that lacks, say, documents is
    // therefore fully consumed before missingProperty reports it.
    return AccountActivationFullscreenContentDto(
        appLink = appLink ?: throw JsonErrors.missingProperty("appLink", "app_link", reader),
        ctaText = ctaText ?: throw JsonErrors.missingProperty("ctaText", "cta_text", reader),
        actionText = actionText ?: throw JsonErrors.missingProperty("actionText", "action_text", reader),
        documents = documents ?: throw JsonErrors.missingProperty("documents", "documents", reader),
        highlightText = highlightText ?: throw JsonErrors.missingProperty("highlightText", "highlight_text",
            reader),
        accountActivationStartDate = accountActivationStartDate ?: throw
            JsonErrors.missingProperty("accountActivationStartDate", "account_activation_start_date", reader),
        accountActivationDelayMs = accountActivationDelayMs ?: throw
            JsonErrors.missingProperty("accountActivationDelayMs", "account_activation_delay_ms", reader)
    )
  }
  
  

}
