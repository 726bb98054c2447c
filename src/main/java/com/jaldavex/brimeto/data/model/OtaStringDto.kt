/*
 * One translatable string with its key, project, type and per-language translations; each field
 * reads the JSON key of its own name.
 */
package com.jaldavex.brimeto.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ota.OtaStringType

@JsonClass(generateAdapter = true)
data class OtaStringDto(
    @Json(name = "key")
    val key: String,

    @Json(name = "project")
    val project: String,

    @Json(name = "type")
    val type: OtaStringType,

    @Json(name = "translations")
    val translations: List<OtaStringTranslationDto>
)
