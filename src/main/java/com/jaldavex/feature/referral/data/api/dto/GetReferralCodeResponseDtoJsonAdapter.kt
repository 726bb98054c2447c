package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class GetReferralCodeResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GetReferralCodeResponseDto>() {
    private val options = JsonReader.Options.of("eligibilityRequirements", "referralCode")
    private val eligibilityRequirementsAdapter = moshi.adapter<EligibilityRequirementsDto>(
        EligibilityRequirementsDto::class.java,
        emptySet(), "eligibilityRequirements",
    )
    private val referralCodeAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "referralCode",
    )

    /** GENERATED CODE ADAPTER, DO NOT EDIT BY HAND  */
    fun writeReferralCodeResponse(writer: JsonWriter, value_: GetReferralCodeResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("eligibilityRequirements")
        eligibilityRequirementsAdapter.toJson(writer, value_.eligibilityRequirements)
        writer.name("referralCode")
        referralCodeAdapter.toJson(writer, value_.referralCode)
        writer.endObject()
    }

    /** GENERATED CODE ADAPTER, DO NOT EDIT BY HAND  */
    override fun fromJson(reader: JsonReader): GetReferralCodeResponseDto? {
        reader.beginObject()
        var eligibilityRequirements: EligibilityRequirementsDto? = null
        var referralCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    eligibilityRequirements = eligibilityRequirementsAdapter.fromJson(reader)

                1 -> referralCode = referralCodeAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetReferralCodeResponseDto(
            eligibilityRequirements,
            referralCode,
        )
    }

    /** GENERATED CODE ADAPTER, DO NOT EDIT BY HAND  */
    override fun toJson(writer: JsonWriter, value: GetReferralCodeResponseDto?) {
        writeReferralCodeResponse(writer, value)
    }

    /** GENERATED CODE ADAPTER, DO NOT EDIT BY HAND  */
    override fun toString(): String {
        return buildString(48) {
            append("GeneratedJsonAdapter(")
                .append("GetReferralCodeResponseDto")
                .append(')')
        }
    }
}
