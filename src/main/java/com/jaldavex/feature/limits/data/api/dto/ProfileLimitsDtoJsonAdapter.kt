/*
 * Converts ProfileLimitsDto to and from a JSON object, using one child adapter from the supplied
 * Moshi for each field type. fromJson gathers values into local variables while walking the
 * object, so keys may come in any order. It builds the DTO only after endObject. toJson writes
 * every key back in the fixed order of the options list.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import json.JsonErrors

class ProfileLimitsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileLimitsDto>() {
	/**
	 * Each name's position is the index selectName returns, so the when branches in fromJson
	 * depend on this order; reordering a name means renumbering them.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
    "index",
    "code",
    "deposits",
    "automatic_withdrawal",
    "sessions",
    "wagers"
)

	private val indexAdapter: JsonAdapter<kotlin.Int> = moshi.adapter(kotlin.Int::class.java,
      emptySet(), "index")

	private val codeAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "code")

	/**
	 * deposits and wagers share an element type but are typed apart, so only deposits may end up
	 * null while wagers is null-checked in fromJson.
	 */
	private val nullableListOfProfileAmountLimitDtoAdapter:
      JsonAdapter<kotlin.collections.List<ProfileAmountLimitDto>?> =
      moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java,
      ProfileAmountLimitDto::class.java), emptySet(), "deposits")

	private val nullableAutomaticWithdrawalDtoAdapter: JsonAdapter<AutomaticWithdrawalDto?> =
      moshi.adapter(AutomaticWithdrawalDto::class.java, emptySet(), "automaticWithdrawal")

	private val nullableListOfProfileTimeLimitDtoAdapter:
      JsonAdapter<kotlin.collections.List<ProfileTimeLimitDto>?> =
      moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java,
      ProfileTimeLimitDto::class.java), emptySet(), "sessions")

	private val listOfProfileAmountLimitDtoAdapter:
      JsonAdapter<kotlin.collections.List<ProfileAmountLimitDto>> =
      moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java,
      ProfileAmountLimitDto::class.java), emptySet(), "wagers")

	/**
	 * Capacity 38 is the exact result length: 21 for "GeneratedJsonAdapter(", 16 for the name, 1
	 * for ')'.
	 */
	override fun toString(): String = buildString(38) {
		append("GeneratedJsonAdapter(").append("ProfileLimitsDto").append(')')
	}

	override fun fromJson(reader: JsonReader): ProfileLimitsDto {
		var index: kotlin.Int? = null
		var code: kotlin.String? = null
		var deposits: kotlin.collections.List<ProfileAmountLimitDto>? = null
		var automaticWithdrawal: AutomaticWithdrawalDto? = null
		var sessions: kotlin.collections.List<ProfileTimeLimitDto>? = null
		var wagers: kotlin.collections.List<ProfileAmountLimitDto>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// An unknown name yields -1 and is skipped with its value. A repeated key overwrites
			// the earlier value, so the last one wins.
			when (reader.selectName(options)) {
				// An explicit JSON null for a required key fails here with unexpectedNull, unlike
				// the missingProperty error raised when the key is absent.
				0 -> index = indexAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("index", "index",
						reader)
				1 -> code = codeAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("code", "code",
						reader)
				// For the three optional keys, a JSON null and an absent key both leave the field
				// null.
				2 -> deposits = nullableListOfProfileAmountLimitDtoAdapter.fromJson(reader)
				3 -> automaticWithdrawal = nullableAutomaticWithdrawalDtoAdapter.fromJson(reader)
				4 -> sessions = nullableListOfProfileTimeLimitDtoAdapter.fromJson(reader)
				5 -> wagers = listOfProfileAmountLimitDtoAdapter.fromJson(reader)
						?: throw JsonErrors.unexpectedNull("wagers", "wagers", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// For example, {"code":"a","wagers":[]} without index is read fully and then fails here
		// with missingProperty for index.
		return ProfileLimitsDto(
			index = index ?: throw JsonErrors.missingProperty("index", "index", reader),
			code = code ?: throw JsonErrors.missingProperty("code", "code", reader),
			deposits = deposits,
			automaticWithdrawal = automaticWithdrawal,
			sessions = sessions,
			wagers = wagers ?: throw JsonErrors.missingProperty("wagers", "wagers", reader)
		)
	}

	/**
	 * A null value is rejected rather than written as JSON null; wrapping with nullSafe() is
	 * needed for that.
	 */
	override fun toJson(writer: JsonWriter, value: ProfileLimitsDto?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("index")
		indexAdapter.toJson(writer, value.index)
		writer.name("code")
		codeAdapter.toJson(writer, value.code)
		writer.name("deposits")
		nullableListOfProfileAmountLimitDtoAdapter.toJson(writer, value.deposits)
		writer.name("automatic_withdrawal")
		nullableAutomaticWithdrawalDtoAdapter.toJson(writer, value.automaticWithdrawal)
		writer.name("sessions")
		nullableListOfProfileTimeLimitDtoAdapter.toJson(writer, value.sessions)
		writer.name("wagers")
		listOfProfileAmountLimitDtoAdapter.toJson(writer, value.wagers)
		writer.endObject()
	}
}
