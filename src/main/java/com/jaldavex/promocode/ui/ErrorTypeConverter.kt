/*
 * Turns each PromoCheckError into a StringResource.Singular that holds a message key, and passes
 * the entered text as an argument only for the two length errors. Some errors share a message: the
 * hour, day and not-started cases all use the invalid-period message, and not-eligible and
 * pre-registration-only both use the not-eligible message.
 */
package com.jaldavex.promocode.ui

import app.promo.model.PromoCheckError
import resources.ErrorMessage
import state.StringResource

/**
 * Maps [PromoCheckError] to an user friendly message
 */
class ErrorTypeConverter {

    /**
     * The when is used as an expression and has no else branch, so it must cover every
     * PromoCheckError value, and a new value will not compile until it gets a branch here.
     */
    fun toFormattedError(errorType: PromoCheckError, text: String): StringResource = when (errorType) {
        PromoCheckError.NO_VALUE -> StringResource.Singular(ErrorMessage.noValue)
        // The raw input text is the only format argument, so a too-short "AB" reaches the message
        // as listOf("AB"); the too-long branch below works the same way.
        PromoCheckError.TOO_SHORT -> StringResource.Singular(ErrorMessage.tooShort, listOf(text))
        PromoCheckError.TOO_LONG -> StringResource.Singular(ErrorMessage.tooLong, listOf(text))
        PromoCheckError.CODE_EXPIRED -> StringResource.Singular(ErrorMessage.codeExpired)
        PromoCheckError.INVALID_CODE -> StringResource.Singular(ErrorMessage.invalidCode)
        PromoCheckError.INVALID_HOUR,
        PromoCheckError.INVALID_DAY,
        PromoCheckError.CAMPAIGN_NOT_STARTED,
        -> StringResource.Singular(ErrorMessage.invalidPeriod)
        PromoCheckError.ALREADY_USED -> StringResource.Singular(ErrorMessage.alreadyUsed)
        PromoCheckError.EXCEEDED_LIMIT -> StringResource.Singular(ErrorMessage.exceededLimit)
        PromoCheckError.NOT_ELIGIBLE,
        PromoCheckError.PRE_REG_ONLY,
        -> StringResource.Singular(ErrorMessage.notEligible)
        PromoCheckError.POST_REG_ONLY -> StringResource.Singular(ErrorMessage.postRegOnly)
        PromoCheckError.UNAVAILABLE_CODE -> StringResource.Singular(ErrorMessage.unavailableCode)
        PromoCheckError.UNKNOWN -> StringResource.Singular(ErrorMessage.unknownError)
    }
}
