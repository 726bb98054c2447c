/*
 * Reads and writes TimeLimitDto as a JSON object in which frequency is the only required key.
 * fromJson stores each known key in a local nullable variable and skips unknown ones. It then
 * checks frequency after endObject, and passes the rest through even when null. toJson writes all
 * six keys in options order.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import json.JsonErrors

import limits.LimitFrequency
import limits.LimitTimeUnit
import limits.LimitUniverse

class TimeLimitDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TimeLimitDto>() {
	private val options: JsonReader.Options = JsonReader.Options.of(
    "frequency",
    "universe",
    "time",
    "unit",
    "ongoing_time",
    "cooldown"
)

	private val frequencyAdapter: JsonAdapter<LimitFrequency> =
      moshi.adapter(LimitFrequency::class.java, emptySet(), "frequency")

	private val nullableLimitUniverseAdapter: JsonAdapter<LimitUniverse?> =
      moshi.adapter(LimitUniverse::class.java, emptySet(), "universe")

	/**
	 * Using the boxed Integer type lets this adapter return null. It serves both time and
	 * ongoing_time.
	 */
	private val nullableIntAdapter: JsonAdapter<kotlin.Int?> =
      moshi.adapter(kotlin.Int::class.javaObjectType, emptySet(), "time")

	private val nullableLimitTimeUnitAdapter: JsonAdapter<LimitTimeUnit?> =
      moshi.adapter(LimitTimeUnit::class.java, emptySet(), "unit")

	private val nullableCooldownTimeLimitDtoAdapter: JsonAdapter<CooldownTimeLimitDto?> =
      moshi.adapter(CooldownTimeLimitDto::class.java, emptySet(), "cooldown")

	/**
	 * Capacity 34 is 21 for "GeneratedJsonAdapter(", 12 for the name and 1 for ')'.
	 */
	override fun toString(): String = buildString(34) {
		append("GeneratedJsonAdapter(").append("TimeLimitDto").append(')')
	}

	override fun fromJson(reader: JsonReader): TimeLimitDto {
		var frequency: LimitFrequency? = null
		var universe: LimitUniverse? = null
		var time: kotlin.Int? = null
		var unit: LimitTimeUnit? = null
		var ongoingTime: kotlin.Int? = null
		var cooldown: CooldownTimeLimitDto? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// Only frequency rejects an explicit null. The other five branches accept null,
				// which gives the same result as an absent key.
				0 -> frequency = frequencyAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("frequency",
						"frequency", reader)
				1 -> universe = nullableLimitUniverseAdapter.fromJson(reader)
				2 -> time = nullableIntAdapter.fromJson(reader)
				3 -> unit = nullableLimitTimeUnitAdapter.fromJson(reader)
				// The ongoing_time value lands in ongoingTime and is passed to the ongoing
				// property when the DTO is built.
				4 -> ongoingTime = nullableIntAdapter.fromJson(reader)
				5 -> cooldown = nullableCooldownTimeLimitDtoAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return TimeLimitDto(
			frequency = frequency ?: throw JsonErrors.missingProperty("frequency", "frequency", reader),
			universe = universe,
			time = time,
			unit = unit,
			ongoing = ongoingTime,
			cooldown = cooldown
		)
	}

	override fun toJson(writer: JsonWriter, value: TimeLimitDto?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("frequency")
		frequencyAdapter.toJson(writer, value.frequency)
		writer.name("universe")
		nullableLimitUniverseAdapter.toJson(writer, value.universe)
		writer.name("time")
		nullableIntAdapter.toJson(writer, value.time)
		writer.name("unit")
		nullableLimitTimeUnitAdapter.toJson(writer, value.unit)
		// The property ongoing is written under ongoing_time, matching the name fromJson reads.
		// Renaming one side alone breaks the round trip.
		writer.name("ongoing_time")
		nullableIntAdapter.toJson(writer, value.ongoing)
		writer.name("cooldown")
		nullableCooldownTimeLimitDtoAdapter.toJson(writer, value.cooldown)
		writer.endObject()
	}
}
