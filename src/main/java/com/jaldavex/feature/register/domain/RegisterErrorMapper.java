/*
 * Translates a RegisterCode into an int error message taken from RegisterErrorMessages, using one
 * switch expression. Some codes share a message, and any code without its own case falls back to
 * defaultError, so every non-null input yields a value.
 */
package com.jaldavex.feature.register.domain;

import session.RegisterCode;

public abstract class RegisterErrorMapper {

    public static final int mapToErrorMessage(RegisterCode src) {
        return resolveErrorMessage(src);
    }

    private static final int resolveErrorMessage(RegisterCode src) {
        // Switching on a null code throws NullPointerException rather than reaching the default
        // branch.
        return switch (src) {
            case INVALID_OFFER_CODE -> RegisterErrorMessages.invalidOfferCode;
            case STRAIGHT_REG_NOT_ALLOWED -> RegisterErrorMessages.straightRegNotAllowed;
            // Both duplicate-account codes map to one message, as do the two fraud codes below.
            case ACCOUNT_EXISTS, EMAIL_EXISTS -> RegisterErrorMessages.accountExists;
            case USER_EXISTS -> RegisterErrorMessages.userExists;
            case LOGIN_EXISTS -> RegisterErrorMessages.loginExists;
            case ACCOUNT_DEACTIVATED -> RegisterErrorMessages.accountDeactivated;
            case VALIDATION_ERR -> RegisterErrorMessages.validationError;
            case FRAUD_ERR,FRAUD_INVESTIGATION -> RegisterErrorMessages.fraud;
            case MISC_ERROR -> RegisterErrorMessages.miscError;
            case AAMS_ERROR -> RegisterErrorMessages.aamsError;
            case REGULATED_COUNTRY -> RegisterErrorMessages.regulatedCountry;
            case RISKY_COUNTRY -> RegisterErrorMessages.riskyCountry;
            case ITALIAN -> RegisterErrorMessages.italian;
            case EXISTING_FISCAL_CODE -> RegisterErrorMessages.existingFiscalCode;
            case PEP_MATCHING -> RegisterErrorMessages.pepMatching;
            case WRONG_INTRODUCER -> RegisterErrorMessages.wrongIntroducer;
            // Catches every other RegisterCode constant, including any added later.
            default -> RegisterErrorMessages.defaultError;
        };
    }
}
