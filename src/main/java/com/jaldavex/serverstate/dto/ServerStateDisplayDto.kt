/*
 * Holds up to four optional display strings, text, title, url and url_title, each defaulting to
 * null when its JSON key is absent.
 */
package com.jaldavex.serverstate.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServerStateDisplayDto(@Json(name = "text") val text: String? = null,
                                          @Json(name = "title") val title: String? = null,
                                          @Json(name = "url") val url: String? = null,
                                          @Json(name = "url_title") val urlTitle: String? = null)
