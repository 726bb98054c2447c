/*
 * Maps one JSON document entry, with required status and category fields, onto referral enums,
 * read by DocumentDtoJsonAdapter.
 */
package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import referral.DocumentCategory
import referral.DocumentStatus

@JsonClass(generateAdapter = true)
data class DocumentDto(
    @Json(name = "status")
    val status: DocumentStatus,
    @Json(name = "category")
    val category: DocumentCategory,
)
