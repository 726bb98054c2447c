/*
 * Maps a JSON error body's "title" field onto one of four reset-password failure kinds, which
 * ResetPasswordErrorDtoJsonAdapter decodes.
 */
package com.jaldavex.feature.forgotpassword.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordErrorDto(
    @Json(name = "title")
    val type: ResetPasswordErrorType
) {
    /**
     * Titles are matched by their Json names, and Moshi's enum adapter throws when it meets any
     * other title.
     */
    enum class ResetPasswordErrorType {
        @Json(name = "AccountCouldNotBeReactivated")
        ACCOUNT_COULD_NOT_BE_REACTIVATED,

        @Json(name = "InvalidPasswordFormat")
        INVALID_PASSWORD_FORMAT,

        @Json(name = "InvalidToken")
        INVALID_TOKEN,

        @Json(name = "PasswordIdenticalToPreviousOnes")
        PASSWORD_IDENTICAL_TO_PREVIOUS_ONES
    }
}
