/*
 * A sealed base whose subclasses expose a RegulatorType under the JSON key type.
 */
package com.jaldavex.user.api

import app.user.mapping.RegulatorType

import com.squareup.moshi.Json

sealed class RegulatorOptionDto(@Json(name = "type") open val type: RegulatorType)
