package com.jaldavex.galsavex.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *
 * @property systemCode Code of the system.
 * @property reference Reference of the system.
 * @property name Name of the system.
 *
 */
@JsonClass(generateAdapter = true)
data class SystemBetInfoDto(
        @Json(name = "systemCode")
        val systemCode: String? = null,
        @Json(name = "reference")
        val reference: String? = null,
        @Json(name = "name")
        val name: String? = null
)
