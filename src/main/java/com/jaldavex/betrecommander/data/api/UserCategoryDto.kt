/*
 * Holds the user category response's category id, which may be null or absent.
 */
package com.jaldavex.betrecommander.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCategoryDto(
    @Json(name = "category_id") val categoryId: String?,
)
