/*
 * Reads and writes ProfileTimeLimitDto as a two-key JSON object. fromJson gathers both values in
 * any order, skips unknown keys and fails if either is null or absent. toJson writes frequency
 * first, then time.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import json.JsonErrors

import limits.LimitFrequency

class ProfileTimeLimitDtoJsonAdapter(moshi: Moshi) :
		JsonAdapter<ProfileTimeLimitDto>() {
	private val options: JsonReader.Options = JsonReader.Options.of(
    "frequency",
    "time"
)

	private val frequencyAdapter: JsonAdapter<LimitFrequency> =
      moshi.adapter(LimitFrequency::class.java, emptySet(), "frequency")

	private val intAdapter: JsonAdapter<kotlin.Int> = moshi.adapter(kotlin.Int::class.java,
      emptySet(), "time")

	/**
	 * Capacity 41 is 21 for "GeneratedJsonAdapter(", 19 for the name and 1 for ')'.
	 */
	override fun toString(): String = buildString(41) {
		append("GeneratedJsonAdapter(").append("ProfileTimeLimitDto").append(')')
	}

	override fun fromJson(reader: JsonReader): ProfileTimeLimitDto {
		var frequency: LimitFrequency? = null
		var time: kotlin.Int? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// An index of -1 means an unknown name. For example,
			// {"frequency":…,"time":30,"extra":1} drops extra and keeps time 30.
			when (reader.selectName(options)) {
				0 -> frequency = frequencyAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("frequency",
						"frequency", reader)
				// A JSON null for time is rejected; time carries no default.
				1 -> time = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("time", "time", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Missing keys are reported only after the whole object has been consumed.
		return ProfileTimeLimitDto(
			frequency = frequency ?: throw JsonErrors.missingProperty("frequency", "frequency", reader),
			time = time ?: throw JsonErrors.missingProperty("time", "time", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: ProfileTimeLimitDto?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("frequency")
		frequencyAdapter.toJson(writer, value.frequency)
		writer.name("time")
		intAdapter.toJson(writer, value.time)
		writer.endObject()
	}
}
