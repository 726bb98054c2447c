/*
 * Pairs an auth string with a context string, both required in JSON.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenDto(@Json(name = "auth") val auth: String, @Json(name = "context") val context: String)
