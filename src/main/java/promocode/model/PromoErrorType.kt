package promocode.model

/** The promotion service's refusal reason under the name the error response uses. */
typealias PromoErrorType = cashcodeapi.CodeCheckError
